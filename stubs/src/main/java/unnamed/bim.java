/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the texture manager; binding only notes the texture. */
package unnamed;

public class bim {
	public bjo bound;

	public void a(bjo texture) {
		bound = texture;
	}
}
