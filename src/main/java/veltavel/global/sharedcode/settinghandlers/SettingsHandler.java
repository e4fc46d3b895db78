/*
 * Base of the settings handlers: keeps the "key=value" lines of one settings file in a map, read at
 * construction and again on loadSettings. A missing key reads as the given default value (as a
 * boolean) or "" (as a string). A missing file gives an empty map and is not created.
 */
package veltavel.global.sharedcode.settinghandlers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import veltavel.global.tools.Datahandler;

public class SettingsHandler {
	
	private File file;
	
	private String defaultValue;
	
	private Map<String, String> settings = new HashMap<String, String>();
	
	public SettingsHandler(File file, String defaultValue) {
		this.file = file;
		this.defaultValue = defaultValue;
		loadSettings();
	}
	
	public void loadSettings() {
		settings = Datahandler.loadDataInMapFromFile(file.getPath(), "=");
	}
	
	protected String getString(String key) {
		String value = settings.get(key);
		return value == null ? "" : value;
	}
	
	protected boolean getBoolean(String key) {
		String value = settings.get(key);
		return Boolean.parseBoolean((value == null ? defaultValue : value).trim());
	}
	
	protected int getInt(String key, int def) {
		String value = settings.get(key);
		if (value == null) {
			return def;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}
	
	/**
	 * Sets the value in memory and in the file.
	 */
	protected void setValue(String key, String value) {
		settings.put(key, value);
		Datahandler.iniSet(file.getPath(), key, value);
	}
	
	/**
	 * Removes the key from memory and its lines from the file.
	 */
	protected void removeValue(String key) {
		settings.remove(key);
		if (!file.exists()) {
			return;
		}
		List<String> lines = new ArrayList<String>();
		for (String line : Datahandler.readLinesFromFileToList(file.getPath())) {
			if (!line.startsWith(key + "=")) {
				lines.add(line);
			}
		}
		Datahandler.writeLinesFromListToFile(file.getPath(), lines);
	}
}
