/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the item renderer; it draws nothing. */
package unnamed;

public class bgw {
	public void a(avi font, bim textures, ye stack, int x, int y) {
	}
}
