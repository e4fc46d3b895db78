/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the error a command throws; the command manager tells it to the sender. */
package unnamed;

public class ay extends RuntimeException {
	public ay(String message, Object... args) {
		super(message);
	}
}
