/*
 * Stand-in for the game (patched Minecraft 1.6.4), not the game: the client game: its player, settings, textures,
 * sounds, the screen shown and the resource packs of folder resourcepacks/.
 */
package unnamed;

import java.io.File;

public class atv {
	private static atv instance;
	public bdi h;
	public aul u = new aul();
	public bim N = new bim();
	public bll v = new bll();
	public avi l = new avi();
	public awe n;
	public boolean inGameFocus;
	public int reloads;
	public int screenWidth = 427;
	public int screenHeight = 240;
	private final bju resourcePacks = new bju(new File("resourcepacks"));

	public atv() {
		instance = this;
		h = new bdi();
	}

	public static atv w() {
		return instance;
	}

	/** Shows a screen, or none. */
	public void a(awe screen) {
		n = screen;
		if (screen != null) {
			inGameFocus = false;
			screen.f = this;
			screen.g = screenWidth;
			screen.h = screenHeight;
			screen.o = l;
			screen.i.clear();
			screen.A_();
		}
	}

	/** Back to the game. */
	public void g() {
		inGameFocus = true;
	}

	public bju L() {
		return resourcePacks;
	}

	/** Reloads resources. */
	public void a() {
		reloads++;
	}
}
