/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the font: six pixels a character. */
package unnamed;

public class avi {
	public int a(String text) {
		return text == null ? 0 : text.length() * 6;
	}
}
