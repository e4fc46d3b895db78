/*
 * Carries the login data that a client sends to the server. The client fills it through the
 * constructor and sends it with writeDataToServer. The server fills an empty instance with
 * readDataFromClient. That method reads in the same order that writeDataToServer writes, passing
 * ey.a a length limit for each string. If the protocol is not -66, or any read throws, the server
 * gets no exception and weirdClientLoginData is set instead.
 */
package veltavel.server;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import veltavel.global.Version;
import veltavel.global.tools.Security;

import unnamed.ey;

public class EduLoginData {

	public String playerSkin;
	public String playerAlias;
	public String playerOriginalUsername; // This is to save mc username

	public boolean isAdmin;
	public String encryptedServerPassword;
	public boolean customSkinFromURL;

	public int eduProtocolVersion;
	public String encryptedAliasPassword;
	public boolean doNotPasswordProtectAlias;

	// Other new EDU specific data
	public String minecrafteduVersion;
	public String minecrafteduBuild;
	public String minecrafteduBuildDate;

	public boolean weirdClientLoginData = false; // Set if the data could not be read

	public EduLoginData() {
		// Dummy
	}

	public EduLoginData(int eduProtocolVersion, String playerSkin, String playerAlias, String playerOriginal,
			boolean isAdmin, String serverPassword, boolean customSkinFromURL, String encryptedAliasPassword,
			boolean doNotPasswordProtectAlias) {

		this.eduProtocolVersion = eduProtocolVersion;
		this.playerSkin = playerSkin;
		this.playerAlias = playerAlias;
		this.playerOriginalUsername = playerOriginal;

		this.isAdmin = isAdmin;

		// Only the server password is hashed here: Security.getMd5 gives 32 lower-case hex digits,
		// and a null password is hashed as "". The alias password is stored as it is passed.
		this.encryptedServerPassword = Security.getMd5(serverPassword);

		this.customSkinFromURL = customSkinFromURL;

		this.encryptedAliasPassword = encryptedAliasPassword;
		this.doNotPasswordProtectAlias = doNotPasswordProtectAlias;
	}

	public void readDataFromClient(DataInput dataInput, int protocolVersion) throws IOException {
		// Reset first, so a second read on the same object does not keep an earlier failure.
		this.weirdClientLoginData = false;

		// That is edu short version of protocol
		if (protocolVersion != -66) {

			weirdClientLoginData = true;
			return;
		}

		// Any exception sets the flag, not only IOException. Fields read before the failure keep
		// their new values, and later ones keep their old values.
		try {

			minecrafteduVersion = readString(dataInput, 20);
			minecrafteduBuild = readString(dataInput, 20);
			minecrafteduBuildDate = readString(dataInput, 50);
			eduProtocolVersion = dataInput.readInt();
			playerSkin = readString(dataInput, 100);
			playerAlias = readString(dataInput, 20); // Number is max length
			playerOriginalUsername = readString(dataInput, 100);
			isAdmin = dataInput.readBoolean();
			encryptedServerPassword = readString(dataInput, 100);
			customSkinFromURL = dataInput.readBoolean();
			encryptedAliasPassword = readString(dataInput, 100);
			doNotPasswordProtectAlias = dataInput.readBoolean();
		} catch (Exception e) {

			weirdClientLoginData = true;
			return;
		}
	}

	public void writeDataToServer(DataOutput par1DataOutputStream) throws IOException {

		// The first three strings come from Version, not from fields, for example "1.64", "20" and
		// the release date. The server reads them with limits of 20, 20 and 50.
		writeString(Double.toString(Version.getVersion()), par1DataOutputStream);
		writeString(Integer.toString(Version.getBuildNumber()), par1DataOutputStream);
		writeString(Version.getReleaseDate(), par1DataOutputStream);

		// From here on, each write must keep the same order and type as the reads in
		// readDataFromClient.
		par1DataOutputStream.writeInt(eduProtocolVersion);
		writeString(playerSkin, par1DataOutputStream);
		writeString(playerAlias, par1DataOutputStream);

		writeString(playerOriginalUsername, par1DataOutputStream);

		par1DataOutputStream.writeBoolean(isAdmin);
		writeString(encryptedServerPassword, par1DataOutputStream);
		par1DataOutputStream.writeBoolean(customSkinFromURL);

		writeString(encryptedAliasPassword, par1DataOutputStream);
		par1DataOutputStream.writeBoolean(doNotPasswordProtectAlias);
	}

	/**
	 * Writes a string to the DataOutput passed as argument.
	 */
	private void writeString(String par0Str, DataOutput par1DataOutputStream) throws IOException {
		ey.a(par0Str, par1DataOutputStream);
	}

	/**
	 * Reads a string from a packet
	 */
	private String readString(DataInput par0DataInputStream, int par1) throws IOException {

		return ey.a(par0DataInputStream, par1);
	}

}
