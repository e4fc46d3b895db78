/*
 * Stand-in for the game (patched Minecraft 1.6.4), not the game: the client settings with the patched edu key bindings.
 * A key code below 0 is a mouse button; 0 is no key. Saving only counts.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public class aul {
	public ats keyBindEduGuiGeneral = new ats("key.eduGuiGeneral", Keyboard.KEY_G);
	public ats keyBindEduGuiWorld = new ats("key.eduGuiWorld", Keyboard.KEY_H);
	public ats keyBindEduGuiGive = new ats("key.eduGuiGive", Keyboard.KEY_J);
	public ats keyBindEduGuiAssignment = new ats("key.eduGuiAssignment", Keyboard.KEY_K);
	public ats keyBindEduGuiBuildTools = new ats("key.eduGuiBuildTools", Keyboard.KEY_B);
	public ats keyBindEduGuiLastAdminMenu = new ats("key.eduGuiLastAdminMenu", Keyboard.KEY_M);
	public ats[] eduCommandKeyBindings = { new ats("key.eduCommand1", Keyboard.KEY_NUMPAD1),
			new ats("key.eduCommand2", Keyboard.KEY_NUMPAD2), new ats("key.eduCommand3", Keyboard.KEY_NUMPAD3),
			new ats("key.eduCommand4", Keyboard.KEY_NUMPAD4) };
	/** Selected resource pack. */
	public String m = "Default";
	public int saves;

	public String getEduCommandKeyBindingDescription(int index) {
		return bv.a().a(eduCommandKeyBindings[index].c);
	}

	public String getEduCommandOptionDisplayString(int index) {
		int code = eduCommandKeyBindings[index].d;
		return code < 0 ? "Button " + (code + 101) : Keyboard.getKeyName(code);
	}

	/** Binds the key, unless another binding already has it (no key is always allowed). */
	public boolean setEduCommandKeyBinding(int index, int keyCode) {
		ats[] others = { keyBindEduGuiGeneral, keyBindEduGuiWorld, keyBindEduGuiGive, keyBindEduGuiAssignment,
				keyBindEduGuiBuildTools, keyBindEduGuiLastAdminMenu };
		if (keyCode != Keyboard.KEY_NONE) {
			for (ats other : others) {
				if (other.d == keyCode) {
					return false;
				}
			}
			for (int i = 0; i < eduCommandKeyBindings.length; i++) {
				if (i != index && eduCommandKeyBindings[i].d == keyCode) {
					return false;
				}
			}
		}
		eduCommandKeyBindings[index].d = keyCode;
		b();
		return true;
	}

	public void b() {
		saves++;
	}
}
