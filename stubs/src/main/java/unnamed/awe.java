/*
 * Stand-in for the game (patched Minecraft 1.6.4), not the game: a screen: game f, size g h, buttons i, font o.
 * typeKey, click and draw are where the game passes input and frames to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class awe extends avk {
	/** The game's clipboard. */
	public static String clipboard = "";
	public atv f;
	public int g;
	public int h;
	protected List i = new ArrayList();
	public avi o;
	protected aut a_2;

	/** Sets up the screen. */
	public void A_() {
	}

	/** Draws a frame: the buttons. */
	public void a(int mouseX, int mouseY, float partialTicks) {
		for (Object button : i) {
			((aut) button).a(f, mouseX, mouseY);
		}
	}

	/** A key typed: Esc closes the screen. */
	protected void a(char typedChar, int keyCode) {
		if (keyCode == Keyboard.KEY_ESCAPE) {
			f.a((awe) null);
			f.g();
		}
	}

	/** A mouse click: a left click on a button presses it. */
	protected void a(int mouseX, int mouseY, int mouseButton) {
		if (mouseButton == 0) {
			for (Object entry : i) {
				aut button = (aut) entry;
				if (button.c(f, mouseX, mouseY)) {
					a_2 = button;
					f.v.a("random.click", 1.0F, 1.0F);
					a(button);
				}
			}
		}
	}

	/** A button pressed. */
	protected void a(aut button) {
	}

	/** Updates the screen once a tick. */
	public void c() {
	}

	/** Draws the default background. */
	public void e() {
	}

	public static String l() {
		return clipboard;
	}

	public void typeKey(char typedChar, int keyCode) {
		a(typedChar, keyCode);
	}

	public void click(int mouseX, int mouseY, int mouseButton) {
		a(mouseX, mouseY, mouseButton);
	}
}
