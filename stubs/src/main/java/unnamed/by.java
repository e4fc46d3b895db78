/* Stand-in for the game (patched Minecraft 1.6.4), not the game: an NBT tag compound. */
package unnamed;

public class by {
}
