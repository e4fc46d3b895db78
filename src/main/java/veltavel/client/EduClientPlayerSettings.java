/*
 * What the server told this client about its own player: the alias, the home location as
 * "x.y.z.dim" (null when there is none), and whether the player is frozen or muted.
 */
package veltavel.client;

public class EduClientPlayerSettings
{
	private String playerAlias = "";
	private String homeLocation = null;
	private boolean freezed = false;
	private boolean muted = false;

	public String getPlayerAlias()
	{
		return playerAlias;
	}

	public void setPlayerAlias(String playerAlias)
	{
		this.playerAlias = playerAlias;
	}

	public String getHomeLocation()
	{
		return homeLocation;
	}

	public void setHomeLocation(String homeLocation)
	{
		this.homeLocation = homeLocation;
	}

	public boolean isFreezed()
	{
		return freezed;
	}

	public void setFreezed(boolean freezed)
	{
		this.freezed = freezed;
	}

	public boolean isMuted()
	{
		return muted;
	}

	public void setMuted(boolean muted)
	{
		this.muted = muted;
	}
}
