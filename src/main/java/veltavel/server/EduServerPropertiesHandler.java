/*
 * Reads the game's server.properties (key=value lines) for the vanilla settings that the admin
 * screens show. A missing boolean key gives the default value passed in; a missing or
 * non-numeric game mode or difficulty gives the game's default (survival, easy).
 */
package veltavel.server;

import java.io.File;

import veltavel.global.sharedcode.settinghandlers.SettingsHandler;

public class EduServerPropertiesHandler extends SettingsHandler {

	public EduServerPropertiesHandler(File file, String defaultValue) {
		super(file, defaultValue);
	}

	public boolean getPVP() {
		return getBoolean("pvp");
	}

	public int getGamemode() {
		return getInt("gamemode", 0);
	}

	public int getDifficulty() {
		return getInt("difficulty", 1);
	}

	public boolean getAllowNether() {
		return getBoolean("allow-nether");
	}

	public boolean getGenerateStructures() {
		return getBoolean("generate-structures");
	}

	public boolean getSpawnMonsters() {
		return getBoolean("spawn-monsters");
	}

	public boolean getSpawnAnimals() {
		return getBoolean("spawn-animals");
	}

	public boolean getSpawnNPCs() {
		return getBoolean("spawn-npcs");
	}
}
