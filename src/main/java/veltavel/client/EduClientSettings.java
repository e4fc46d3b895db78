/*
 * The client's shared settings, one instance reached through getS(): the server's states as last
 * received, this player's and this player's build settings, the admin screen's last tab and
 * visibility, the admin flag, the translations, and where the server's resource pack is stored.
 */
package veltavel.client;

import veltavel.common.ServerResourcePackHandler;
import veltavel.global.localization.Localization;

public class EduClientSettings
{
	private static EduClientSettings instance;

	public EduClientServerSettings serverSettings = new EduClientServerSettings();
	public EduClientPlayerSettings clientPlayerSettings = new EduClientPlayerSettings();
	public EduClientBuildSettings clientBuildSettings = new EduClientBuildSettings();

	/** The admin tab shown last, so it can be opened again */
	public EduAdminGui currentEduAdminGuiTab;
	public boolean eduGuiVisible = false;
	public boolean isAdmin = false;

	public Localization edutranslationhelper = Localization.getS();

	/** Where the resource pack sent by the server is written, relative to the game folder */
	public String pathServerTexturesFile = "resourcepacks/" + ServerResourcePackHandler.TEXTURE_PACK_CUSTOM_CLIENT_NAME;

	/** The player's completed assignments as "completed/total", as the server sent it last */
	public String assignmentCompleteAmount = "";

	public static EduClientSettings getS()
	{
		if(instance == null)
		{
			instance = new EduClientSettings();
		}
		return instance;
	}
}
