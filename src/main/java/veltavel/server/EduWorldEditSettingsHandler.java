/*
 * Reads the world-edit settings file (key=value lines); only loading is used so far.
 */
package veltavel.server;

import java.io.File;

import veltavel.global.sharedcode.settinghandlers.SettingsHandler;

public class EduWorldEditSettingsHandler extends SettingsHandler {

	public EduWorldEditSettingsHandler(File file, String defaultValue) {
		super(file, defaultValue);
	}
}
