/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the resource pack repository: the zip files of a folder, and the selected ones. */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class bju {
	private final File folder;
	private final List<bjv> found = new ArrayList<bjv>();
	private bjv[] selected = new bjv[0];

	public bju(File folder) {
		this.folder = folder;
	}

	/** Looks for packs again. */
	public void a() {
		found.clear();
		File[] files = folder.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.getName().endsWith(".zip")) {
					found.add(new bjv(file));
				}
			}
		}
	}

	public List b() {
		return found;
	}

	public void a(bjv[] packs) {
		selected = packs;
	}

	/** Name of the selected pack. */
	public String d() {
		return selected.length == 0 ? "Default" : selected[0].d();
	}
}
