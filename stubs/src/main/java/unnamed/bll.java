/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the sound manager; sounds played are noted. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class bll {
	public final List<String> played = new ArrayList<String>();

	public void a(String sound, float volume, float pitch) {
		played.add(sound);
	}
}
