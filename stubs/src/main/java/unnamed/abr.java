/* Stand-in for the game (patched Minecraft 1.6.4), not the game: an explosion, handed to a block's explosion callback. */
package unnamed;

public class abr {
}
