/*
 * The client's short-lived state, one instance reached through getS(): the first corner chosen in
 * fill mode, a teleport in progress, the world-edit selection, and the server being joined (its
 * address, the alias password typed and the login data).
 */
package veltavel.client;

import java.util.List;

import veltavel.blocks.EduBlockStore;

public class EduClientTemp
{
	private static EduClientTemp instance;

	public EduBlockStore firstFillBlock = new EduBlockStore(0, 0, 0, 0, 0, 0);
	public boolean isTeleporting = false;
	/** The blocks of the world-edit selection, null when nothing is selected */
	public List<EduBlockStore> worldeditSelectedBlocks = null;

	public String lastServerAliasPassword = "";
	public EduLoginData lastServerData = new EduLoginData();
	public String lastServerIP = "";
	public int lastServerPort = 25565;

	public static EduClientTemp getS()
	{
		if(instance == null)
		{
			instance = new EduClientTemp();
		}
		return instance;
	}
}
