/*
 * Server helper functions: a debug print of the caller's position in the code, writing the debug
 * output to a log file as well, and loading classes from external jars that may be present.
 */
package veltavel.server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import veltavel.Debug;

public class EduServerFunctions {

	/**
	 * Prints the class, method, file and line that called this method.
	 */
	public static void printDebug() {
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		// 0 is getStackTrace, 1 is this method, 2 is the caller
		if (stack.length > 2) {
			Debug.printDebug("at " + stack[2]);
		}
	}

	/**
	 * Creates the log file with its folders, appends the given paths to it (one name=value line
	 * each) and from then on copies everything printed to System.out into it as well.
	 */
	public static void enableDebugFileWriting(File logFile, HashMap<String, String> paths) throws IOException {
		File parent = logFile.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		final OutputStream fileOut = new FileOutputStream(logFile, true);
		PrintStream filePrint = new PrintStream(fileOut, true, "UTF-8");
		for (Map.Entry<String, String> entry : paths.entrySet()) {
			filePrint.println(entry.getKey() + "=" + entry.getValue());
		}
		filePrint.flush();

		final PrintStream console = System.out;
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) throws IOException {
				console.write(b);
				fileOut.write(b);
			}

			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				console.write(b, off, len);
				fileOut.write(b, off, len);
			}

			@Override
			public void flush() throws IOException {
				console.flush();
				fileOut.flush();
			}
		}, true));
	}

	/**
	 * Loads, for each jar file that exists, the class named for it through a class loader over
	 * that jar. A missing jar is skipped; a class that fails to load is reported and skipped.
	 */
	public static void loadExternalClassesToClasspath(HashMap<File, String> jarClasses) {
		for (Map.Entry<File, String> entry : jarClasses.entrySet()) {
			File jar = entry.getKey();
			if (!jar.isFile()) {
				Debug.printDebug("External library not found, skipped: " + jar.getPath());
				continue;
			}
			try {
				URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, EduServerFunctions.class.getClassLoader());
				Class.forName(entry.getValue(), true, loader);
				Debug.printDebug("Loaded " + entry.getValue() + " from " + jar.getPath());
			} catch (Exception e) {
				System.out.println("Could not load " + entry.getValue() + " from " + jar.getPath() + ": " + e);
			} catch (LinkageError e) {
				System.out.println("Could not load " + entry.getValue() + " from " + jar.getPath() + ": " + e);
			}
		}
	}
}
