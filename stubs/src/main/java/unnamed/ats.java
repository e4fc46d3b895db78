/* Stand-in for the game (patched Minecraft 1.6.4), not the game: a key binding: description key c, key code d (mouse buttons below 0). */
package unnamed;

public class ats {
	public final String c;
	public int d;

	public ats(String description, int keyCode) {
		c = description;
		d = keyCode;
	}

	/** Rebuilds the game's key lookup; the stand-in has none. */
	public static void b() {
	}
}
