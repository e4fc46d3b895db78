/*
 * The server wizard settings file (serverwizardsettings.ini): debug log writing and what happens
 * to idle players.
 */
package veltavel.global.sharedcode.settinghandlers;

import java.io.File;

public class ServerWizardSettingsHandler extends SettingsHandler {
	
	public ServerWizardSettingsHandler(File file, String defaultValue) {
		super(file, defaultValue);
	}
	
	public boolean getWriteDebugLogToFile() {
		return getBoolean("write_debug_log");
	}
	
	public boolean getSettingKickIdlePlayers() {
		return getBoolean("kick_idle_players");
	}
	
	/**
	 * Idle minutes before a player counts as idle; 10 when unset.
	 */
	public int getSettingKickIdlePlayersInterval() {
		return getInt("kick_idle_players_interval", 10);
	}
	
	public boolean getSettingKickIdleOps() {
		return getBoolean("kick_idle_ops");
	}
	
	public boolean getSettingLogIdlePlayers() {
		return getBoolean("log_idle_players");
	}
}
