/*
 * Checks that the language screen lists one button per shipped lang file plus Done, and marks the
 * current language with the selected texture. A click on a language makes it current, after which
 * translations come from its file and the marks move. buttons() keys the buttons by label, so two
 * equal labels would collapse into one entry.
 */
package veltavel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import veltavel.TestGame;
import veltavel.global.localization.Localization;

import unnamed.atv;
import unnamed.awe;

public class EduLanguageGuiTest {
	private static final String SELECTED = "veltavel_textures/gui/EduButtonSelected.png";

	/** The buttons by their label. */
	private static Map<String, EduGuiButton> buttons(EduLanguageGui screen) {
		Map<String, EduGuiButton> buttons = new HashMap<String, EduGuiButton>();
		for (EduGuiButton button : screen.i) {
			buttons.put(button.f, button);
		}
		return buttons;
	}

	@Test
	public void theShippedLanguagesAreListedAndAClickMakesOneCurrent() throws Exception {
		atv mc = TestGame.client("teacher");
		awe parent = new awe();
		EduLanguageGui screen = new EduLanguageGui(parent);
		mc.a(screen);
		screen.a(0, 0, 0F);
		assertTrue(screen.drawnText.contains("Language"));

		// only the languages whose lang file is shipped (en, and fi from the test resources), and Done
		Map<String, EduGuiButton> buttons = buttons(screen);
		// Three buttons: English, Suomi and Done.
		assertEquals(3, buttons.size());
		assertEquals(SELECTED, buttons.get("English").buttonTextureFile);
		assertNotEquals(SELECTED, buttons.get("Suomi").buttonTextureFile);

		EduGuiButton suomi = buttons.get("Suomi");
		screen.click(suomi.d + 1, suomi.e + 1, 0);
		assertEquals("fi", Localization.getS().getCurrentLanguage().getLangShort());
		assertEquals("Luokkahuone", EduClientSettings.getS().edutranslationhelper.tr("classroom"));
		// The map is rebuilt because the textures are read again after the click.
		buttons = buttons(screen);
		assertEquals(SELECTED, buttons.get("Suomi").buttonTextureFile);
		assertNotEquals(SELECTED, buttons.get("English").buttonTextureFile);
		assertSame(screen, mc.n);

		EduGuiButton done = buttons.get("Done");
		// Done hands back the parent given to the constructor.
		screen.click(done.d + 1, done.e + 1, 0);
		assertSame(parent, mc.n);
	}
}
