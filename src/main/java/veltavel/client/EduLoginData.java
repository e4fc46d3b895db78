/*
 * Carries a player's login details between client and server. The nine-argument constructor fills
 * the fields on the sending side, writeDataToServer serializes them, and readDataFromClient reads
 * them back in the same order on the receiving side. The two orders must match exactly, because
 * the stream holds no field tags. The first three strings written are this build's version, build
 * number and release date, which the reader stores in the minecraftedu fields.
 */
package veltavel.client;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import veltavel.global.Version;
import veltavel.global.tools.Security;

import unnamed.ey;

/**
 * Holds data about a player who is logging in to a server
**/
public class EduLoginData {
	public EduLoginData() {
	}

	public EduLoginData(int eduProtocolVersion, String playerSkin, String alias, String aliasHashKey, boolean isAdmin, String serverPassword, boolean customSkinFromURL, String newPassword, boolean doNotPasswordProtectAlias) {
		this.eduProtocolVersion = eduProtocolVersion;
        this.playerSkin = playerSkin;
		this.playerAlias = alias;
		this.playerOriginalUsername = aliasHashKey;
		this.isAdmin = isAdmin;
		// The server password is kept only as its MD5 digest, while newPassword is stored
		// unchanged.
		this.encryptedServerPassword = Security.getMd5(serverPassword);
		this.customSkinFromURL = customSkinFromURL;
		this.encryptedAliasPassword = newPassword;
		this.doNotPasswordProtectAlias = doNotPasswordProtectAlias;
	}

	public void readDataFromClient(DataInput dataInput, int playerProtocolVersion) throws IOException
	{
		// Cleared first so that a successful read leaves the flag false even on an instance that
		// was flagged before.
		this.weirdClientLoginData = false;
		// only clients using the expected protocol version send the extra login data
		if(playerProtocolVersion != -66)
		{
    		// With any other protocol version nothing is read, and every other field keeps
    		// whatever value it already had.
    		this.weirdClientLoginData = true;
			return;
		}
		try
		{
			// Each read passes a length limit as its second argument, from 20 to 100 depending on
			// the field.
			minecrafteduVersion = this.readString(dataInput, 20);
            minecrafteduBuild = this.readString(dataInput, 20);
            minecrafteduBuildDate = this.readString(dataInput, 50);
			this.eduProtocolVersion = dataInput.readInt();
            this.playerSkin = this.readString(dataInput, 100);
            this.playerAlias = this.readString(dataInput, 20);
            this.playerOriginalUsername = this.readString(dataInput, 100);
            this.isAdmin = dataInput.readBoolean();
			this.encryptedServerPassword = this.readString(dataInput, 100);
            this.customSkinFromURL = dataInput.readBoolean();
             this.encryptedAliasPassword = this.readString(dataInput, 100);
             this.doNotPasswordProtectAlias = dataInput.readBoolean();
		}
		catch(Exception e)
		{
    		// A failure partway through is caught here rather than thrown. Fields read before it
    		// keep their new values.
    		this.weirdClientLoginData = true;
			return;
		}
	}

	public void writeDataToServer(DataOutput dataOutput) throws IOException
	{
        // These three values come from Version at write time, not from the minecraftedu fields, so
        // values filled in by a read are never sent on.
        this.writeString(Double.toString(Version.getVersion()), dataOutput);
        this.writeString(Integer.toString(Version.getBuildNumber()), dataOutput);
        this.writeString(Version.getReleaseDate(), dataOutput);
        dataOutput.writeInt(this.eduProtocolVersion);
        this.writeString(this.playerSkin, dataOutput);
		this.writeString(this.playerAlias, dataOutput);
		this.writeString(this.playerOriginalUsername, dataOutput);
		dataOutput.writeBoolean(this.isAdmin);
		this.writeString(this.encryptedServerPassword, dataOutput);
		dataOutput.writeBoolean(this.customSkinFromURL);
		this.writeString(this.encryptedAliasPassword, dataOutput);
		dataOutput.writeBoolean(this.doNotPasswordProtectAlias);
	}
	
    private void writeString(String par0Str, DataOutput par1DataOutputStream) throws IOException
    {
        ey.a(par0Str, par1DataOutputStream);
    }

	/**
	 * Both helpers hand off to ey.a, so strings are written and read through the same pair of
	 * calls.
	 */
	private String readString(DataInput par0DataInputStream, int par1) throws IOException
	{
		return ey.a(par0DataInputStream, par1);
	}

	public String playerSkin;
	public String playerAlias;
	public String playerOriginalUsername;
	public boolean isAdmin;
	public String encryptedServerPassword;
	public boolean customSkinFromURL;
	public int eduProtocolVersion;
	public String encryptedAliasPassword;
    public boolean doNotPasswordProtectAlias;
    public String minecrafteduVersion;
    public String minecrafteduBuild;
    public String minecrafteduBuildDate;
    public boolean weirdClientLoginData = false; //set when the client sent an unexpected protocol version or unreadable login data
}
