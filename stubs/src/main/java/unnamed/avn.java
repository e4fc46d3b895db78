/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the server list screen. */
package unnamed;

public class avn extends awe {
	public final awe parent;

	public avn(awe parent) {
		this.parent = parent;
	}
}
