/*
 * Drives the command key binding screen through its buttons, read by reflection from the game's
 * protected list. Clicking a binding button makes it wait. The next key, Escape or mouse button
 * decides what is stored in eduCommandKeyBindings and shown on the button. A key already in use is
 * refused with a warning. Bindings that share a code are drawn in red without that warning.
 */
package veltavel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import veltavel.TestGame;

import unnamed.atv;
import unnamed.aut;
import unnamed.awe;

public class EduSettingsGuiCommandKeyBindingsTest {
	/** The screen's buttons (the game's protected list). */
	@SuppressWarnings("unchecked")
	private static List<aut> buttons(awe screen) throws Exception {
		Field field = awe.class.getDeclaredField("i");
		field.setAccessible(true);
		return (List<aut>) field.get(screen);
	}

	@Test
	public void keysAndMouseButtonsAreBoundInUseKeysRefusedAndDuplicatesRed() throws Exception {
		atv mc = TestGame.client("teacher");
		awe parent = new awe();
		EduSettingsGuiCommandKeyBindings screen = new EduSettingsGuiCommandKeyBindings(parent, mc.u);
		mc.a(screen);
		List<aut> buttons = buttons(screen);
		aut first = buttons.get(0);
		aut second = buttons.get(1);

		screen.click(first.d + 1, first.e + 1, 0);
		screen.a(0, 0, 0F);
		// While waiting the button shows ??? between markers; typing X stores KEY_X and shows "X".
		assertEquals("\u00a7f> \u00a7e??? \u00a7f<", first.f);
		screen.typeKey('x', Keyboard.KEY_X);
		assertEquals(Keyboard.KEY_X, mc.u.eduCommandKeyBindings[0].d);
		assertEquals("X", first.f);

		// the assignments key is taken: refused with a warning, Esc then unbinds
		screen.click(second.d + 1, second.e + 1, 0);
		screen.typeKey('k', Keyboard.KEY_K);
		screen.a(0, 0, 0F);
		assertTrue(screen.drawnText.contains("That key is already in use"));
		// The refused key leaves binding 1 at KEY_NUMPAD2. Escape then stores 0, shown as NONE,
		// and keeps the screen open.
		assertEquals(Keyboard.KEY_NUMPAD2, mc.u.eduCommandKeyBindings[1].d);
		screen.typeKey((char) 27, Keyboard.KEY_ESCAPE);
		assertEquals(0, mc.u.eduCommandKeyBindings[1].d);
		assertEquals("NONE", second.f);
		assertSame(screen, mc.n);

		// a mouse button while waiting for a key
		screen.click(first.d + 1, first.e + 1, 0);
		screen.click(5, 5, 1);
		// Mouse button 1 is stored as -99 and labelled "Button 2".
		assertEquals(-99, mc.u.eduCommandKeyBindings[0].d);
		assertEquals("Button 2", first.f);

		// two bindings on one key (as a settings file may hold) are shown red
		mc.u.eduCommandKeyBindings[3].d = -99;
		screen.drawnText.clear();
		screen.a(0, 0, 0F);
		assertEquals("\u00a7cButton 2", first.f);
		assertEquals("\u00a7cButton 2", buttons.get(3).f);
		assertFalse(screen.drawnText.contains("That key is already in use"));

		// The fifth button closes back to the parent.
		aut close = buttons.get(4);
		screen.click(close.d + 1, close.e + 1, 0);
		assertSame(parent, mc.n);
	}
}
