/* Stand-in for the game (patched Minecraft 1.6.4), not the game: a command block as command sender. */
package unnamed;

public class arz implements ad {
}
