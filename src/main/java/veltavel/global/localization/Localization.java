/*
 * Singleton that translates keys through the lang files shipped on the classpath as
 * /veltavel/global/localization/<code>.lang ("key=text" lines). tr looks in the current language,
 * then in the default one ("en"), and otherwise returns the key itself.
 */
package veltavel.global.localization;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class Localization {
	
	private static final String LANG_PATH = "/veltavel/global/localization/";
	
	private static Localization instance;
	
	private Language defaultLanguage;
	
	private Language currentLanguage;
	
	/**
	 * One language: its code and its texts.
	 */
	public static class Language {
		
		private final String langShort;
		
		private final HashMap<String, String> texts;
		
		private Language(String langShort) {
			this.langShort = langShort;
			this.texts = loadTexts(langShort);
		}
		
		public String getLangShort() {
			return langShort;
		}
	}
	
	private Localization() {
		defaultLanguage = new Language("en");
		currentLanguage = defaultLanguage;
	}
	
	public static synchronized Localization getS() {
		if (instance == null) {
			instance = new Localization();
		}
		return instance;
	}
	
	public Language getCurrentLanguage() {
		return currentLanguage;
	}
	
	public Language getDefaultLanguage() {
		return defaultLanguage;
	}
	
	public void setCurrentLanguage(String code) {
		currentLanguage = code.equals(defaultLanguage.getLangShort()) ? defaultLanguage : new Language(code);
	}
	
	public String tr(String key) {
		String text = currentLanguage.texts.get(key);
		if (text == null) {
			text = defaultLanguage.texts.get(key);
		}
		return text == null ? key : text;
	}
	
	/**
	 * Code -> display name of every language the mod knows.
	 */
	public HashMap<String, String> getLanguageList() {
		HashMap<String, String> list = new HashMap<String, String>();
		list.put("en", "English");
		list.put("fi", "Suomi");
		list.put("sv", "Svenska");
		list.put("de", "Deutsch");
		list.put("es", "Espa\u00f1ol");
		list.put("fr", "Fran\u00e7ais");
		return list;
	}
	
	/**
	 * True when the lang file of that code is on the classpath.
	 */
	public boolean checkIfLanguageExists(String code) {
		return Localization.class.getResource(LANG_PATH + code + ".lang") != null;
	}
	
	/**
	 * The "key=text" lines of a lang file; empty when it is not shipped.
	 */
	private static HashMap<String, String> loadTexts(String code) {
		HashMap<String, String> texts = new HashMap<String, String>();
		InputStream in = Localization.class.getResourceAsStream(LANG_PATH + code + ".lang");
		if (in == null) {
			return texts;
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				int index = line.indexOf('=');
				if (index > 0 && !line.startsWith("#")) {
					texts.put(line.substring(0, index), line.substring(index + 1));
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return texts;
	}
}
