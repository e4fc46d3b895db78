/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the lighting helper; it does nothing. */
package unnamed;

public class att {
	public static void a() {
	}

	public static void b() {
	}
}
