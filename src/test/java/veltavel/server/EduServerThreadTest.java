/*
 * Checks two jobs of EduServerThread: the data flush, which appends the buffered log lines and
 * saves assignments, and the minute-by-minute idle check, called through reflection. setWizard
 * writes a key to the server wizard file and reloads the server settings, so a change takes effect
 * on the next minute.
 */
package veltavel.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import veltavel.TestGame;
import veltavel.global.tools.Datahandler;

import unnamed.aqz;
import unnamed.is;
import unnamed.jv;

public class EduServerThreadTest {
	private is server;

	@Before
	public void boot() {
		server = TestGame.bootServer();
	}

	@Test
	public void theDataFlushAppendsTheBufferedLogAndSavesTheAssignments() {
		String logFile = EduServerSettings.getS().pathMapLogFile;
		Datahandler.writeLinesFromListToFile(logFile, Arrays.asList("earlier"));
		EduLogActionHandler.getS().update("anna", aqz.y, 1, 2, 3, EduLogActionType.placed, 0);
		EduLogActionHandler.getS().update("ben", "42", "4", "5", "6", EduLogActionType.quizRight, 1);
		EduAssignmentHelper.addAssignment("Bridge", "Build it<br>", "anna", false);
		// Before the flush the file holds only the earlier line, because the updates are buffered.
		assertEquals(1, Datahandler.readLinesFromFileToList(logFile).size());

		// Called twice to show that a second flush appends nothing new: the file still has three
		// lines.
		EduServerThread.executeAllDataCommands();
		EduServerThread.executeAllDataCommands();
		List<String> lines = Datahandler.readLinesFromFileToList(logFile);
		assertEquals(3, lines.size());
		assertEquals("earlier", lines.get(0));
		// Lines keep the update order: the passed fields, the action name, a timestamp starting
		// with a four-digit year, then the last argument.
		assertTrue(lines.get(1), lines.get(1).matches("anna,1,1,2,3,placed,\\d{4}-.*,0"));
		assertTrue(lines.get(2), lines.get(2).matches("ben,42,4,5,6,quizRight,.*,1"));
		assertEquals("anna", Datahandler.iniGet(EduServerSettings.getS().pathAssignmentData, "0_completors"));
	}

	private static void setWizard(String key, String value) {
		Datahandler.iniSet(EduServerSettings.getS().pathServerWizardFile, key, value);
		EduServerSettings.getS().settingsServerHandler.loadSettings();
	}

	@Test
	public void idlePlayersAreLoggedOnceThenKickedOpsOnlyWhenSet() throws Exception {
		EduServerThread thread = null;
		// The thread is found among all live threads by its server, because the private minute
		// handler needs this instance.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof EduServerThread && ((EduServerThread) t).server == server) {
				thread = (EduServerThread) t;
			}
		}
		Method minute = EduServerThread.class.getDeclaredMethod("handleIdlePlayers");
		minute.setAccessible(true);
		setWizard("kick_idle_players_interval", "2");
		setWizard("log_idle_players", "true");
		jv student = server.join("student", false);
		jv teacher = server.join("teacher", true);

		// the first minute only takes the places, two more unchanged minutes make both idle
		for (int i = 0; i < 4; i++) {
			minute.invoke(thread);
		}
		// After four minutes both players are idle and logged once each; no one is kicked because
		// kick_idle_players is still off.
		assertTrue(student.playerabilities.isIdle && teacher.playerabilities.isIdle);
		assertEquals("[Idle player detected in the server: student (student), Idle player detected in the server: teacher (teacher)]",
				server.log.toString());
		assertNull(student.a.kickReason);

		// After student.B changes, the next minute clears the student's idle flag.
		student.B = 10;
		minute.invoke(thread);
		assertFalse(student.playerabilities.isIdle);
		setWizard("kick_idle_players", "true");
		// With kicking on, two more unchanged minutes kick the student, while the teacher stays
		// until kick_idle_ops is set.
		minute.invoke(thread);
		minute.invoke(thread);
		assertEquals("You were kicked for idling", student.a.kickReason);
		assertNull(teacher.a.kickReason);

		// Once the flag is set, a single further minute kicks the already idle teacher and logs
		// the kick.
		setWizard("kick_idle_ops", "true");
		minute.invoke(thread);
		assertEquals("You were kicked for idling", teacher.a.kickReason);
		assertEquals("Idle player kicked from the server: teacher (teacher)", server.log.get(server.log.size() - 1));
	}
}
