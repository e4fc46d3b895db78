/* Stand-in for the game (patched Minecraft 1.6.4), not the game: read access to blocks of a world. */
package unnamed;

public interface acf {
	int a(int x, int y, int z);

	int h(int x, int y, int z);
}
