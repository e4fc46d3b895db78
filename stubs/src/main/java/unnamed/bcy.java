/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the screen that connects to a server; it keeps the address. */
package unnamed;

public class bcy extends awe {
	public final awe parent;
	public final String ip;
	public final int port;

	public bcy(awe parent, atv game, String ip, int port) {
		this.parent = parent;
		this.ip = ip;
		this.port = port;
	}
}
