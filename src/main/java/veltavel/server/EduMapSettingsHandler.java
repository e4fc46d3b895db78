/*
 * Reads the current world's mod settings file (key=value lines): the steppe block switches, the
 * classroom states sent to the admin screens, and the old single-line assignment that the
 * assignment store converts once.
 */
package veltavel.server;

import java.io.File;

import veltavel.global.sharedcode.settinghandlers.SettingsHandler;

public class EduMapSettingsHandler extends SettingsHandler {

	public static final String KEY_TROPIFICATION = "world_tropification";
	public static final String KEY_DESERTIFICATION = "world_desertification";
	public static final String KEY_OLD_ASSIGNMENT_TITLE = "assignment_title";
	public static final String KEY_OLD_ASSIGNMENT_DESCRIPTION = "assignment_description";

	public EduMapSettingsHandler(File file, String defaultValue) {
		super(file, defaultValue);
	}

	public boolean getWorldTropificationEnabled() {
		return getBoolean(KEY_TROPIFICATION);
	}

	public boolean getWorldDesertificationEnabled() {
		return getBoolean(KEY_DESERTIFICATION);
	}

	/**
	 * "" when the world has no old assignment.
	 */
	public String getOldSingleAssignmentTitle() {
		return getString(KEY_OLD_ASSIGNMENT_TITLE);
	}

	public String getOldSingleAssignmentDescription() {
		return getString(KEY_OLD_ASSIGNMENT_DESCRIPTION);
	}

	/**
	 * Removes both old assignment entries from the file.
	 */
	public void removeOldSingleLineAssignment() {
		removeValue(KEY_OLD_ASSIGNMENT_TITLE);
		removeValue(KEY_OLD_ASSIGNMENT_DESCRIPTION);
	}

	public boolean getStudentsCanTeleport() {
		return getBoolean("students_can_teleport");
	}

	public boolean getStudentsCanUnstuck() {
		return getBoolean("students_can_unstuck");
	}

	public boolean getStudentBuildDisabled() {
		return getBoolean("student_build_disabled");
	}

	public boolean getStudentsFreezed() {
		return getBoolean("students_freezed");
	}

	public boolean getStudentsMuted() {
		return getBoolean("students_muted");
	}

	public boolean getKeepInventory() {
		return getBoolean("keep_inventory");
	}

	public boolean getGameSpeedFast() {
		return getBoolean("game_speed_fast");
	}

	public boolean getWeatherDisabled() {
		return getBoolean("weather_disabled");
	}

	public boolean getFireAndTntDisabled() {
		return getBoolean("fire_and_tnt_disabled");
	}
}
