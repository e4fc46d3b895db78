/* Stand-in for the game (patched Minecraft 1.6.4), not the game: a world's info, holding the spawn point. */
package unnamed;

public class als {
	private int spawnX;
	private int spawnY = 64;
	private int spawnZ;

	public void a(int x, int y, int z) {
		spawnX = x;
		spawnY = y;
		spawnZ = z;
	}

	public int c() {
		return spawnX;
	}

	public int d() {
		return spawnY;
	}

	public int e() {
		return spawnZ;
	}
}
