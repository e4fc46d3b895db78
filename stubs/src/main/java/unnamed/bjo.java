/* Stand-in for the game (patched Minecraft 1.6.4), not the game: a resource location (a texture path). */
package unnamed;

public class bjo {
	public final String path;

	public bjo(String path) {
		this.path = path;
	}
}
