/* Stand-in for the game (patched Minecraft 1.6.4), not the game: a player's inventory: c is the selected hotbar slot. */
package unnamed;

public class ud {
	public int c;
}
