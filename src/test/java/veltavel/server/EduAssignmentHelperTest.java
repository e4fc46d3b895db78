/*
 * Checks how EduAssignmentHelper saves assignments to the assignment data ini file and loads them
 * back. It also checks the one-time conversion of the old single assignment kept in the world
 * settings. Each test boots a server and clears the static assignments list, which is shared
 * across tests.
 */
package veltavel.server;

import static org.junit.Assert.assertEquals;
import static veltavel.server.EduAssignmentHelper.*;

import org.junit.Before;
import org.junit.Test;

import veltavel.TestGame;
import veltavel.global.tools.Datahandler;

import unnamed.is;
import unnamed.jv;

public class EduAssignmentHelperTest {
	private is server;

	@Before
	public void boot() {
		server = TestGame.bootServer();
		assignments.clear();
	}

	@Test
	public void saveKeepsOfflineCompletersAndLoadGivesTheSameAssignments() {
		server.join("anna", false);
		jv ben = server.join("ben", false);
		// Eleven assignments give indices 0 to 10; both completers go on index 10.
		for (int i = 0; i < 11; i++) {
			addAssignment("title" + i, "line " + i + "<br>", "", false);
		}
		addCompleter(10, "anna");
		addCompleter(10, "ben");
		// ben leaves the list after completing, yet the save still writes both names, so
		// completers who are offline are kept.
		server.eduGetServerConfigManager().a_2.remove(ben);
		saveAssignmentDataToFile();
		assertEquals("anna,ben", Datahandler.iniGet(EduServerSettings.getS().pathAssignmentData, "10_completors"));
		// as files written with ", " hold them
		Datahandler.iniSet(EduServerSettings.getS().pathAssignmentData, "8_completors", "anna, ben, ");

		assignments.clear();
		// Loading splits the comma list and drops the spaces and the trailing empty entry, so
		// index 8 gives [anna, ben] just like index 10.
		loadAssignmentData();
		assertEquals(11, assignments.size());
		assertEquals("title10 line 10<br> [anna, ben]", assignments.get(10).title + " " + assignments.get(10).description + " "
				+ assignments.get(10).completersList);
		assertEquals("[]", assignments.get(9).completersList.toString());
		assertEquals("[anna, ben]", assignments.get(8).completersList.toString());
		// Both counts are strings; only anna is still on the server, so each is "1" although two
		// players completed assignment 10.
		assertEquals("1", getCompleterAmount(10));
		assertEquals("1", getStudentAmountOnServer());
	}

	@Test
	public void theOldSingleAssignmentIsConvertedOnceWithLineBreaksAtSpaces() {
		String settings = EduServerSettings.getS().pathMapEduSettings;
		Datahandler.iniSet(settings, "assignment_title", "Old one");
		Datahandler.iniSet(settings, "assignment_description", "Build a bridge over the river and then a tower on top of the hill");
		// loadSettings re-reads the ini, so the old title and description are seen before the
		// conversion.
		EduServerSettings.getS().settingsWorldHandler.loadSettings();
		convertOldAssignment();
		saveAssignmentDataToFile();
		// the next start loads the saved assignments and converts again
		assignments.clear();
		loadAssignmentData();
		EduServerSettings.getS().settingsWorldHandler.loadSettings();
		// The second conversion adds nothing because the first one removed the old keys, so one
		// assignment remains.
		convertOldAssignment();

		assertEquals(1, assignments.size());
		assertEquals("Old one", assignments.get(0).title);
		// The long description is broken at a space, and a <br> ends the last line too.
		assertEquals("Build a bridge over the river and<br>then a tower on top of the hill<br>", assignments.get(0).description);
		assertEquals(null, Datahandler.iniGet(settings, "assignment_title"));
	}
}
