/* Stand-in for the game (patched Minecraft 1.6.4), not the game: whoever sends a command: a player, the server console or a command block. */
package unnamed;

public interface ad {
}
