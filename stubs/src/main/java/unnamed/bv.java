/*
 * Stand-in for the game (patched Minecraft 1.6.4), not the game: the string translator. It reads the game's names
 * (the stand-in's lang) and the mod's English lang file from the classpath; an unknown key is
 * returned as it is.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class bv {
	private static bv instance;
	private final Map<String, String> texts = new LinkedHashMap<String, String>();

	private bv() {
		load("/unnamed/lang/en_US.lang");
		load("/veltavel/global/localization/en.lang");
	}

	public static synchronized bv a() {
		if (instance == null) {
			instance = new bv();
		}
		return instance;
	}

	private void load(String resource) {
		try (InputStream in = bv.class.getResourceAsStream(resource)) {
			if (in == null) {
				return;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String line;
			while ((line = reader.readLine()) != null) {
				int split = line.indexOf('=');
				if (split > 0 && !line.startsWith("#") && !texts.containsKey(line.substring(0, split))) {
					texts.put(line.substring(0, split), line.substring(split + 1));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String a(String key) {
		String text = texts.get(key);
		return text == null ? key : text;
	}

	/** The key whose text equals this text, ignoring case; else the text itself. */
	public String getKeyForValue(String text) {
		for (Map.Entry<String, String> entry : texts.entrySet()) {
			if (entry.getValue().equalsIgnoreCase(text)) {
				return entry.getKey();
			}
		}
		return text;
	}
}
