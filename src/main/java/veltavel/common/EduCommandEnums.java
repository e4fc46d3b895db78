/*
 * Names of the game's own server commands that the mod runs.
 */
package veltavel.common;

public class EduCommandEnums {

	public static final String ORIG_CMD_SERVERSAVEALL = "save-all";
}
