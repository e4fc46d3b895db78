/* Stand-in for the game (patched Minecraft 1.6.4), not the game: a small button. */
package unnamed;

public class awl extends aut {
	public awl(int id, int x, int y, int width, int height, String text) {
		super(id, x, y, width, height, text);
	}
}
