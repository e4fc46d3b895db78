/*
 * Tests the info sign block and EduServerSignHelper's per-location store together: the block
 * survives an explosion, and text and size are kept per x y z, written to signLocations_en.ini and
 * read back by loadSignDataToMap.
 */
package veltavel.blocks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

import veltavel.Blocks;
import veltavel.TestGame;
import veltavel.global.tools.Datahandler;
import veltavel.server.EduServerSettings;
import veltavel.server.EduServerSignHelper;

import unnamed.abw;

public class EduBlockInfoSignTest {
	@Test
	public void signSurvivesExplosionsAndItsTextIsKeptPerLocation() {
		abw world = TestGame.bootServer().getWorldManager(0);
		world.c(5, 64, 5, Blocks.blockInfoSign.cF);
		world.explode(5, 64, 5);
		assertEquals(Blocks.blockInfoSign.cF, world.a(5, 64, 5));
		assertEquals(0, Blocks.blockInfoSign.a(new Random()));

		// Five lines are given, but the reload below shows only four are kept; an empty line and
		// one holding = survive the file round trip.
		EduServerSignHelper.saveSignData(5, 64, 5, new String[] { "Welcome", "a=b", "", "bye", "ignored" });
		EduServerSignHelper.saveSignSize(5, 64, 5, true);
		assertFalse(EduServerSignHelper.getSignSize(6, 64, 5));
		assertFalse(EduServerSignHelper.containsLocation(6, 64, 5));
		EduServerSignHelper.saveSignDataToFile();
		String file = EduServerSettings.getS().pathMapSignLocationsFile;
		assertTrue(file.endsWith("signLocations_en.ini"));
		assertEquals(6, Datahandler.readLinesFromFileToList(file).size());

		// Removing clears only the in-memory map; nothing is saved in between, so the later reload
		// brings the sign back from the file.
		EduServerSignHelper.removeSign(5, 64, 5);
		assertFalse(EduServerSignHelper.containsLocation(5, 64, 5));
		EduServerSignHelper.loadSignDataToMap();
		assertArrayEquals(new String[] { "Welcome", "a=b", "", "bye" }, EduServerSignHelper.getSignData(5, 64, 5));
		assertTrue(EduServerSignHelper.getSignSize(5, 64, 5));
		// A location with no sign gives four empty strings, not null.
		assertArrayEquals(new String[] { "", "", "", "" }, EduServerSignHelper.getSignData(7, 64, 5));
	}
}
