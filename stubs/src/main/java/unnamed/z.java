/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the base of server commands: name c(), run b(sender, args). */
package unnamed;

public abstract class z {
	public abstract String c();

	public abstract void b(ad sender, String[] args);

	/** The sending player; any other sender is refused. */
	public static jv b(ad sender) {
		if (sender instanceof jv) {
			return (jv) sender;
		}
		throw new ay("Only a player can use this command");
	}
}
