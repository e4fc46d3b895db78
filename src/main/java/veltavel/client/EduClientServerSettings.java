/*
 * The client's copy of the server's classroom and world states, filled by EduPacketEduStates and
 * read by the admin screens to show each button's state. On the server the same class carries the
 * states that the packet sends. The server's language comes separately, from a login command.
 */
package veltavel.client;

public class EduClientServerSettings {

	public boolean studentsCanTeleport = false;
	public boolean studentsCanUnstuck = false;
	public boolean pvp = false;
	public boolean studentBuildDisabled = false;
	public boolean studentsFreezed = false;
	public boolean studentsMuted = false;
	public boolean keepInventory = false;
	public boolean gameSpeedFast = false;
	public boolean weatherDisabled = false;
	public boolean fireAndTntDisabled = false;
	public boolean monsters = false;
	public boolean animals = false;
	public boolean villagers = false;
	public boolean generateStructures = false;
	public boolean allowNether = false;
	/** 0 survival, 1 creative, 2 adventure */
	public int gamemode = 0;
	/** 0 peaceful to 3 hard */
	public int difficulty = 0;
	public String serverLanguage = "";

	public boolean getStudentsCanTeleport() {
		return studentsCanTeleport;
	}

	public boolean getStudentsCanUnstuck() {
		return studentsCanUnstuck;
	}

	public boolean getPVP() {
		return pvp;
	}

	public boolean getStudentBuildDisabled() {
		return studentBuildDisabled;
	}

	public boolean getStudentsFreezed() {
		return studentsFreezed;
	}

	public boolean getStudentsMuted() {
		return studentsMuted;
	}

	public boolean getKeepInventory() {
		return keepInventory;
	}

	public boolean getGameSpeedFast() {
		return gameSpeedFast;
	}

	public boolean getWeatherDisabled() {
		return weatherDisabled;
	}

	public boolean getFireAndTntDisabled() {
		return fireAndTntDisabled;
	}

	public boolean getMonsters() {
		return monsters;
	}

	public boolean getAnimals() {
		return animals;
	}

	public boolean getVillagers() {
		return villagers;
	}

	public boolean getGenerateStructures() {
		return generateStructures;
	}

	public boolean getAllowNether() {
		return allowNether;
	}

	public int getGamemode() {
		return gamemode;
	}

	public int getDifficulty() {
		return difficulty;
	}

	public void setServerLanguage(String serverLanguage) {
		this.serverLanguage = serverLanguage;
	}
}
