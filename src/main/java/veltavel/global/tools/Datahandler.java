/*
 * Static helpers for the plain text files the mod keeps: "key=value" lines (iniGet, iniSet), whole
 * line lists, maps with a given separator and raw bytes. Files are read and written as UTF-8.
 * Reading a missing file gives null, an empty list or an empty map and never creates it.
 */
package veltavel.global.tools;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Datahandler {
	
	/**
	 * The text after "key=" on the first line starting with it, or null when there is none.
	 */
	public static String iniGet(String path, String key) {
		for (String line : readLinesFromFileToList(path)) {
			if (line.startsWith(key + "=")) {
				return line.substring(key.length() + 1);
			}
		}
		return null;
	}
	
	/**
	 * Replaces the first "key=" line with "key=value", or appends it when the key is missing.
	 */
	public static void iniSet(String path, String key, String value) {
		List<String> lines = readLinesFromFileToList(path);
		boolean replaced = false;
		for (int i = 0; i < lines.size(); i++) {
			if (lines.get(i).startsWith(key + "=")) {
				lines.set(i, key + "=" + value);
				replaced = true;
				break;
			}
		}
		if (!replaced) {
			lines.add(key + "=" + value);
		}
		writeLinesFromListToFile(path, lines);
	}
	
	/**
	 * Drops every line equal to the given one; a missing file stays missing.
	 */
	public static void removeLineFromFile(String path, String line) {
		if (!new File(path).exists()) {
			return;
		}
		List<String> lines = readLinesFromFileToList(path);
		while (lines.remove(line)) {
		}
		writeLinesFromListToFile(path, lines);
	}
	
	public static void removeAllLinesFromFile(String path) {
		writeLinesFromListToFile(path, new ArrayList<String>());
	}
	
	public static List<String> readLinesFromFileToList(String path) {
		ArrayList<String> lines = new ArrayList<String>();
		File file = new File(path);
		if (!file.isFile()) {
			return lines;
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				lines.add(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lines;
	}
	
	/**
	 * Writes each element on its own line, replacing the file's content (created with its parents).
	 */
	public static void writeLinesFromListToFile(String path, List<?> lines) {
		createFile(path);
		try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8))) {
			for (Object line : lines) {
				writer.write(String.valueOf(line));
				writer.newLine();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Creates an empty file and its parent folders unless the file exists.
	 */
	public static void createFile(String path) {
		File file = new File(path);
		if (file.exists()) {
			return;
		}
		try {
			File parent = file.getAbsoluteFile().getParentFile();
			if (parent != null) {
				parent.mkdirs();
			}
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Every line holding the separator becomes an entry: the text before its first occurrence is
	 * the key, the rest the value. Other lines are skipped.
	 */
	public static Map<String, String> loadDataInMapFromFile(String path, String separator) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (String line : readLinesFromFileToList(path)) {
			int index = line.indexOf(separator);
			if (index >= 0) {
				map.put(line.substring(0, index), line.substring(index + separator.length()));
			}
		}
		return map;
	}
	
	public static void writeMapToFile(String path, Map<String, String> map, String separator) {
		List<String> lines = new ArrayList<String>();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			lines.add(entry.getKey() + separator + entry.getValue());
		}
		writeLinesFromListToFile(path, lines);
	}
	
	/**
	 * The file's content, or null when it cannot be read.
	 */
	public static byte[] getBytesFromFile(File file) {
		try {
			return Files.readAllBytes(file.toPath());
		} catch (IOException e) {
			return null;
		}
	}
}
