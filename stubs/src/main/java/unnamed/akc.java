/* Stand-in for the game (patched Minecraft 1.6.4), not the game: block material; only the materials the mod names. */
package unnamed;

public class akc {
	public static final akc b = new akc();
	public static final akc c = new akc();
	public static final akc q = new akc();
}
