/* Stand-in for the game (patched Minecraft 1.6.4), not the game: an entry of the client's list of players online. */
package unnamed;

public class bdj {
	public final String a;

	public bdj(String name) {
		a = name;
	}
}
