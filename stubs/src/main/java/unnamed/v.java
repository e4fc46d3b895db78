/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the characters allowed in chat and text fields: printable ASCII. */
package unnamed;

public class v {
	public static final String a;

	static {
		StringBuilder chars = new StringBuilder();
		for (char c = ' '; c <= '~'; c++) {
			chars.append(c);
		}
		a = chars.toString();
	}
}
