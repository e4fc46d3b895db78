/* Stand-in for the game (patched Minecraft 1.6.4), not the game: a resource pack found in the packs folder. */
package unnamed;

import java.io.File;

public class bjv {
	public final File file;
	public boolean closed;

	public bjv(File file) {
		this.file = file;
	}

	public String d() {
		return file.getName();
	}

	public void b() {
		closed = true;
	}
}
