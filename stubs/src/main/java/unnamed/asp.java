/* Stand-in for the game (patched Minecraft 1.6.4), not the game: a tile entity; reading and writing NBT does nothing here. */
package unnamed;

public class asp {
	public void a(by tag) {
	}

	public void b(by tag) {
	}
}
