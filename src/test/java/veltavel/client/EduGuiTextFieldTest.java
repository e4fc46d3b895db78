/*
 * Tests the mod's text field both inside the assignment editor and on its own on a plain screen.
 * type() feeds characters straight to the field's key handler, without going through the screen.
 * The checks cover the length limit under typing and pasting through the shared clipboard, focus
 * given and taken by clicks, and dropped characters. They also cover password masking and the
 * hover tooltip.
 */
package veltavel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import veltavel.TestGame;
import veltavel.packets.EduPacketAssignment;

import unnamed.atv;
import unnamed.awe;

public class EduGuiTextFieldTest {
	private static void type(EduGuiTextField field, String text) {
		for (char c : text.toCharArray()) {
			field.textboxKeyTyped(c, 0);
		}
	}

	@Test
	public void theAssignmentTitleTakesFortyCharactersTypedOrPasted() throws Exception {
		atv mc = TestGame.client("teacher");
		mc.a(new EduGuiEditOrViewAssignment());
		for (char c : "A title that is longer than forty characters".toCharArray()) {
			mc.n.typeKey(c, 0);
		}
		mc.n.typeKey('\b', Keyboard.KEY_BACK);
		awe.clipboard = "xyz";
		// Char 22 with KEY_V pastes. After the backspace the 40-character title has one free
		// place, so only "x" of "xyz" fits.
		mc.n.typeKey((char) 22, Keyboard.KEY_V);
		mc.n.click(170, 175, 0);
		assertEquals("A title that is longer than forty charax", ((EduPacketAssignment) mc.h.sentPackets.get(0)).title);
	}

	@Test
	public void typingPastingFocusMaskingAndTooltip() throws Exception {
		atv mc = TestGame.client("teacher");
		awe screen = new awe();
		mc.a(screen);
		EduGuiTextField field = new EduGuiTextField(screen, screen.o, 10, 10, 100, 15, "");
		field.setMaxStringLength(2);

		// typing needs the focus, which a click inside gives and a click outside takes
		type(field, "1");
		field.mouseClicked(50, 15, 0);
		// With a limit of 2, the section sign and tab are dropped and "3" no longer fits, leaving
		// "12". After a backspace only "3" of "345" is pasted.
		type(field, "1\u00a7\t23");
		assertEquals("12", field.getText());
		field.textboxKeyTyped('\b', Keyboard.KEY_BACK);
		awe.clipboard = "345";
		field.textboxKeyTyped((char) 22, Keyboard.KEY_V);
		assertEquals("13", field.getText());
		// x 5 lies left of the field, which starts at x 10, so the typing and backspace after it
		// are ignored.
		field.mouseClicked(5, 15, 0);
		type(field, "9");
		field.textboxKeyTyped('\b', Keyboard.KEY_BACK);
		assertEquals("13", field.getText());
		field.isEnabled = false;
		field.mouseClicked(50, 15, 0);
		assertFalse(field.isFocused);

		// setText ignores the limit of 2, as the six stars drawn for "secret" show.
		field.setText("secret");
		field.drawPasswordTextBox(0, 0);
		assertEquals("******", field.drawnText.get(0));
		assertFalse(field.drawnText.contains("secret"));

		// The tooltip is only queued when the position given to the draw call is inside the field:
		// (0, 0) is outside, (50, 15) inside.
		field.setHoveringText(200, 5, "Type the amount", 0xffffff);
		field.drawTextBox(0, 0);
		EduToolTip.renderToolTipAndClear(screen);
		assertFalse(screen.drawnText.contains("Type the amount"));
		field.drawTextBox(50, 15);
		EduToolTip.renderToolTipAndClear(screen);
		assertTrue(screen.drawnText.contains("Type the amount"));
	}
}
