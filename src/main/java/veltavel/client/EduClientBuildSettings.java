/*
 * This client's build tool states: whether the player may use build mode, whether build mode is
 * on, and whether fill mode is on.
 */
package veltavel.client;

public class EduClientBuildSettings
{
	private boolean playerAllowedToUseBuildMode = false;
	private boolean playerBuildMode = false;
	private boolean playerBuildFillEnabled = false;

	public boolean isPlayerAllowedToUseBuildMode()
	{
		return playerAllowedToUseBuildMode;
	}

	public void setIsPlayerAllowedToUseBuildMode(boolean allowed)
	{
		this.playerAllowedToUseBuildMode = allowed;
	}

	public boolean isPlayerBuildMode()
	{
		return playerBuildMode;
	}

	public void setPlayerBuildMode(boolean buildMode)
	{
		this.playerBuildMode = buildMode;
	}

	public boolean isPlayerBuildFillEnabled()
	{
		return playerBuildFillEnabled;
	}

	public void setPlayerBuildFillEnabled(boolean fillEnabled)
	{
		this.playerBuildFillEnabled = fillEnabled;
	}
}
