/*
 * Checks Version's edition, channel and formatted version in English, then that switching
 * Localization to Finnish translates them. The language is set back to "en" at the end because
 * Localization is a shared singleton, so later tests see English again.
 */
package veltavel.global;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import veltavel.global.localization.Localization;

public class VersionTest {
	@Test
	public void editionAndChannelAreTranslatedAndTheVersionFormatted() {
		assertEquals("Classroom", Version.getEdition());
		assertEquals("Stable", Version.getChannel());
		assertEquals("1.6.4", Version.getFormattedVersion());
		assertEquals(2, Version.getEduVersion());

		Localization.getS().setCurrentLanguage("fi");
		assertEquals("Luokkahuone", Version.getEdition());
		assertEquals("Vakaa", Version.getChannel());
		// a key the current language lacks comes from the default one
		assertEquals("Premium", Localization.getS().tr("premium"));
		Localization.getS().setCurrentLanguage("en");
		assertEquals("Classroom", Version.getEdition());
	}
}
