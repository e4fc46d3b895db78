/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the main menu screen. */
package unnamed;

public class blt extends awe {
}
