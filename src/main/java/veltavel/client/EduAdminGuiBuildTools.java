/*
 * The build tools' client commands.
 */
package veltavel.client;

import unnamed.atv;
import unnamed.bdi;

public class EduAdminGuiBuildTools
{
	/**
	 * Switches this player's build mode and tells the server the new state.
	 */
	public static void commandToggleBuildMode(bdi player, atv mc)
	{
		EduClientBuildSettings buildSettings = EduClientSettings.getS().clientBuildSettings;
		buildSettings.setPlayerBuildMode(!buildSettings.isPlayerBuildMode());
		player.b("/edubuild newbuildmodeactivated " + buildSettings.isPlayerBuildMode());
	}
}
