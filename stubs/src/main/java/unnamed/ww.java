/* Stand-in for the game (patched Minecraft 1.6.4), not the game: a creative inventory tab. */
package unnamed;

public class ww {
}
