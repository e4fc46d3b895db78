/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the tessellator; it draws nothing. */
package unnamed;

public class bfq {
	public static final bfq a = new bfq();

	public void b() {
	}

	public void d(int color) {
	}

	public void a(double x, double y, double z, double u, double v) {
	}

	public int a() {
		return 0;
	}
}
