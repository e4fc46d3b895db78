package veltavel;

import java.io.File;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

import unnamed.atv;
import unnamed.is;

/** Test helper: boots the stand-in server (which starts the mod) and the stand-in client. */
public class TestGame {
	public static is server;

	/** A fresh dedicated server with the mod started; the files of earlier test classes are removed. */
	public static is bootServer() {
		return bootServer(false);
	}

	/** The same, run with the server window when withWindow is set. */
	public static is bootServer(boolean withWindow) {
		delete(new File("../worlds"));
		delete(new File("../settings"));
		server = new is();
		server.hasGui = withWindow;
		server.start();
		return server;
	}

	/** A client game whose player has this name, with a LWJGL display for drawing. */
	public static atv client(String name) throws Exception {
		if (!Display.isCreated()) {
			Display.setDisplayMode(new DisplayMode(427, 240));
			Display.create();
		}
		atv game = new atv();
		game.h.bu = name;
		return game;
	}

	public static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
