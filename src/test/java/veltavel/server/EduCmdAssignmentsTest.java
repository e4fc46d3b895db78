/*
 * Drives the /eduassignments command through the server's command handler as a teacher and a
 * student, and checks the payload strings each receives. boot adds three assignments as the
 * teacher, so ids 0 to 2 exist. run clears the player's sent list, executes one operation and
 * returns only the payloads that operation produced.
 */
package veltavel.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import veltavel.TestGame;

import unnamed.ea;
import unnamed.is;
import unnamed.jv;

public class EduCmdAssignmentsTest {
	private jv teacher;
	private jv student;

	@Before
	public void boot() {
		is server = TestGame.bootServer();
		EduAssignmentHelper.assignments.clear();
		teacher = server.join("teacher", true);
		student = server.join("student", false);
		run(teacher, "addassignment Bridge Build_a_bridge");
		run(teacher, "addassignment Tower Build_a_tower");
		run(teacher, "addassignment Wall Build_a_wall");
	}

	/** The payloads the player was sent, as "channel data;"; the sent packets are cleared. */
	private static String payloads(jv player) {
		String payloads = "";
		for (Object packet : player.a.sent) {
			if (packet instanceof ea) {
				// Only ea packets count; the data bytes are decoded with the platform charset, and
				// each payload ends in ";" so several can be compared as one string.
				payloads += ((ea) packet).a + " " + new String(((ea) packet).c) + ";";
			}
		}
		// Clearing here means a later call sees only what arrived since this one.
		player.a.sent.clear();
		return payloads;
	}

	/** Runs the /eduassignments operation as the player and returns the payloads it brought the player. */
	private static String run(jv player, String operation) {
		player.a.sent.clear();
		player.b_5.G().a(player, "/eduassignments " + operation);
		return payloads(player);
	}

	@Test
	public void theAdminScreenGetsTheAssignmentList() {
		// After the leading part, each assignment follows <|> as title, <id> id, <de> description
		// and <co> completers.
		assertEquals("VELTAVEL|assignmentlist 1<te>teacher,<|>Bridge<id>0<de>Build_a_bridge<co><|>Tower<id>1<de>Build_a_tower<co>"
				+ "<|>Wall<id>2<de>Build_a_wall<co>;", run(teacher, "openadminguiassignments"));
		assertEquals("VELTAVEL|assignmentdesc <br>Tower<de>Build_a_tower<id>1;", run(student, "openadminguieditorviewassignment 1"));
	}

	@Test
	public void onlyStudentsToggleCompletedAndGetTheirCount() {
		// Toggling 1 and then 2 marks both; the second reply starts with an assrefresh and lists
		// "student, " as completer of each.
		run(student, "toggleassignmentcompleted 1");
		assertTrue(run(student, "toggleassignmentcompleted 2").matches("VELTAVEL\\|assrefresh ;VELTAVEL\\|assignmentlist .*"
				+ "<\\|>Tower<id>1<de>Build_a_tower<co>student, <\\|>Wall<id>2<de>Build_a_wall<co>student, ;"));
		// Toggling 2 again removes the mark, so 1 of the 3 assignments stays completed.
		run(student, "toggleassignmentcompleted 2");
		assertEquals("VELTAVEL|asscompamount 1/3;", run(student, "getassignmentcompleteamount"));

		// A teacher's toggle changes nothing, and the teacher's count request brings no payload.
		run(teacher, "toggleassignmentcompleted 0");
		assertEquals("[]", EduAssignmentHelper.assignments.get(0).completersList.toString());
		assertEquals("", run(teacher, "getassignmentcompleteamount"));
	}

	@Test
	public void modifyAndRemoveRenumberAndResendTheList() {
		// After modifying 1 and removing 0, the ids are renumbered: Tower2 becomes 0 and Wall 1,
		// and the student also gets an assrefresh.
		run(teacher, "modifyassignment 1 Tower2 Taller");
		payloads(student);
		assertEquals("VELTAVEL|assrefresh ;VELTAVEL|assignmentlist 1<te>teacher,<|>Tower2<id>0<de>Taller<co><|>Wall<id>1<de>Build_a_wall<co>;",
				run(teacher, "removeassignment 0"));
		assertEquals("VELTAVEL|assrefresh ;", payloads(student));

		// frob is an unknown operation and removeassignment lacks its id; both only answer in red
		// chat, and the list keeps two entries.
		run(teacher, "frob");
		run(teacher, "removeassignment");
		assertTrue(teacher.chat.get(0).matches("\u00a7c.*This EDU user command was not found\\."));
		assertTrue(teacher.chat.get(1).startsWith("\u00a7cToo few passed parameters for command \"eduassignments\""));
		assertEquals(2, EduAssignmentHelper.assignments.size());
	}
}
