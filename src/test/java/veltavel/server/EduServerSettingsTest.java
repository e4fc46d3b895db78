/*
 * Checks that EduServerSettings, built on the first getS(), creates the world's files and writes
 * the version into the server wizard file. forget clears the private singleton field by reflection
 * so that the next getS() reads the files again. boot calls it before booting a server, so every
 * test starts from a fresh read.
 */
package veltavel.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

import veltavel.TestGame;
import veltavel.global.tools.Datahandler;

public class EduServerSettingsTest {
	/** Drops the settings, so that the next getS() reads the files again as at a new start. */
	private static void forget() throws Exception {
		Field singleton = EduServerSettings.class.getDeclaredField("singleton");
		singleton.setAccessible(true);
		singleton.set(null, null);
	}

	@Before
	public void boot() throws Exception {
		forget();
		TestGame.bootServer();
	}

	@Test
	public void theStartCreatesTheWorldFilesAndKeepsTheVersion() {
		EduServerSettings settings = EduServerSettings.getS();
		assertEquals("../worlds/tmpworld/VeltaVel/assignmentdata.ini", settings.pathAssignmentData);
		for (String path : new String[] { settings.pathAssignmentData, settings.pathMapLogFile, settings.pathReservedAliases }) {
			assertTrue(path, new File(path).isFile());
		}
		// the edition stays 2: classroom
		assertEquals(999, settings.maxPlayers);
		assertEquals("Classroom", settings.versionText);
		assertEquals("1.64", Datahandler.iniGet(settings.pathServerWizardFile, "version"));
	}

	@Test
	public void anOldVersionIsReplacedAndTheDebugLogWrittenWhenSet() throws Exception {
		String wizard = EduServerSettings.getS().pathServerWizardFile;
		// An older version and the debug log flag are written before the next getS(), which must
		// replace the version with 1.64 and start the debug log.
		Datahandler.iniSet(wizard, "version", "1.4");
		Datahandler.iniSet(wizard, "write_debug_log", "true");
		File log = new File("../../debug/server.log");
		log.delete();
		// System.out is saved and restored in finally because getS() sends it into the log, as the
		// printed line found there shows; the log's directory is deleted afterwards.
		PrintStream out = System.out;
		try {
			forget();
			EduServerSettings settings = EduServerSettings.getS();
			System.out.println("printed after the start");
			assertEquals("1.64", Datahandler.iniGet(wizard, "version"));
			String written = new String(Files.readAllBytes(log.toPath()), "UTF-8");
			assertTrue(written, written.contains("pathAssignmentData=" + settings.pathAssignmentData));
			assertTrue(written.contains("printed after the start"));
		} finally {
			System.setOut(out);
			TestGame.delete(log.getParentFile());
		}
	}
}
