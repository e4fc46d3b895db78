/*
 * Holds the runtime mode of the mod: isMP() is true when it runs inside the dedicated server, which
 * the server start sets before any path is built.
 */
package veltavel;

public class RuntimeSettings {

	private static boolean multiplayer = false;

	public static boolean isMP() {
		return multiplayer;
	}

	public static void setMP(boolean isMultiplayer) {
		multiplayer = isMultiplayer;
	}
}
