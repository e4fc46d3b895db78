package veltavel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import veltavel.TestGame;
import veltavel.packets.EduPacketAssignment;
import veltavel.server.EduAssignmentHelper;

import unnamed.atv;
import unnamed.bdj;
import unnamed.ea;
import unnamed.ey;
import unnamed.is;
import unnamed.jv;

public class EduGuiAssignmentsTest {
	private static is server;
	private static jv teacher;
	private static atv mc;

	@BeforeClass
	public static void start() throws Exception {
		server = TestGame.bootServer();
		teacher = server.join("teacher", true);
		mc = TestGame.client("teacher");
		for (String name : new String[] { "anna", "ben", "cara" }) {
			server.join(name, false);
			mc.h.a.c.add(new bdj(name));
		}
		mc.h.a.c.add(new bdj("teacher"));
	}

	@Before
	public void assignments() {
		EduAssignmentHelper.assignments.clear();
		EduAssignmentHelper.addAssignment("Trees", "Plant trees", "anna", false);
		EduAssignmentHelper.addAssignment("Water", "Water them<br>daily", "anna,ben", false);
		for (String title : new String[] { "Fence", "Barn", "Well" }) {
			EduAssignmentHelper.addAssignment(title, "", "", false);
		}
		EduClientSettings.getS().isAdmin = true;
		mc.h.bu = "teacher";
		mc.h.sentChat.clear();
	}

	/** The server runs the client's command as the teacher; what it sends back reaches the client. */
	private static void serverAnswers(String command) {
		teacher.a.sent.clear();
		assertEquals(1, server.G().a(teacher, command));
		for (ey packet : teacher.a.sent.toArray(new ey[0])) {
			if (packet instanceof ea) {
				mc.h.a.a((ea) packet);
			}
		}
	}

	private static void type(String text) {
		for (char c : text.toCharArray()) {
			mc.n.typeKey(c, 0);
		}
	}

	private static void key(int keyCode, int times) {
		for (int k = 0; k < times; k++) {
			mc.n.typeKey((char) 0, keyCode);
		}
	}

	private static List<String> draw() {
		mc.n.drawnText.clear();
		mc.n.a(0, 0, 0F);
		return mc.n.drawnText;
	}

	private static EduPacketAssignment lastPacket() {
		return (EduPacketAssignment) mc.h.sentPackets.get(mc.h.sentPackets.size() - 1);
	}

	private static String lastCommand() {
		return mc.h.sentChat.get(mc.h.sentChat.size() - 1);
	}

	@Test
	public void theListFromTheServerShowsCompletersPagesAndOpensTheEditor() {
		mc.a(new EduGuiAssignments(true));
		serverAnswers(lastCommand());

		// the teacher is never listed as a non-completer
		assertTrue(draw().containsAll(Arrays.asList("Assignments", "\u00a7e1. Trees", "1/3 \u00a7aanna \u00a7cben,cara",
				"\u00a7e2. Water", "2/3 \u00a7aanna,ben \u00a7ccara", "\u00a7e4. Barn")));
		assertFalse(draw().contains("\u00a7e5. Well"));
		mc.n.click(360, 180, 0);
		List<String> page2 = draw();
		assertEquals("0/3 \u00a7a \u00a7canna,ben,cara", page2.get(page2.indexOf("\u00a7e5. Well") + 1));
		mc.n.click(325, 180, 0);
		assertTrue(draw().contains("\u00a7e1. Trees"));

		// edit the second one: a new title, the description as the server sent it
		mc.n.click(330, 95, 0);
		key(Keyboard.KEY_BACK, 5);
		type("Wall");
		mc.n.click(170, 175, 0);
		assertEquals(1, lastPacket().id);
		assertEquals("Wall", lastPacket().title);
		assertEquals("Water them<br>daily<br><br>", lastPacket().description);
		lastPacket().a(teacher.a);
		assertEquals("Wall", EduAssignmentHelper.assignments.get(1).title);
		assertTrue(mc.n instanceof EduGuiAssignments);
		assertEquals("/eduassignments openadminguiassignments", lastCommand());

		// a student sees no new button and toggles completed
		EduClientSettings.getS().isAdmin = false;
		mc.h.bu = "anna";
		mc.a(mc.n);
		mc.n.click(50, 180, 0);
		assertTrue(mc.n instanceof EduGuiAssignments);
		mc.n.click(260, 65, 0);
		assertEquals("/eduassignments toggleassignmentcompleted 0", lastCommand());

		// a student's view has no Save or Remove, and keys go to no field: the tab's key closes it
		mc.n.click(330, 65, 0);
		type("x");
		int packets = mc.h.sentPackets.size();
		mc.n.click(170, 175, 0);
		mc.n.click(360, 175, 0);
		assertEquals(packets, mc.h.sentPackets.size());
		assertTrue(mc.n instanceof EduGuiEditOrViewAssignment);
		mc.n.typeKey('o', mc.u.keyBindEduGuiAssignment.d);
		assertEquals(null, mc.n);
	}

	@Test
	public void aNewAssignmentIsTypedOverSeveralRowsAndSaved() {
		mc.a(new EduGuiEditOrViewAssignment());
		// keys typed in the title stay there
		type("Oak");
		key(Keyboard.KEY_RETURN, 1);
		type("s");
		mc.n.click(60, 117, 0);
		// the word that passes 35 characters moves to the next row
		type("Plant ten oak trees by the old riverbank");
		key(Keyboard.KEY_RETURN, 1);
		type("Water them");
		key(Keyboard.KEY_UP, 1);
		type("s");
		key(Keyboard.KEY_DOWN, 1);
		key(Keyboard.KEY_RETURN, 1);
		// backspace at the start of a row goes to the end of the row above
		key(Keyboard.KEY_BACK, 1);
		key(Keyboard.KEY_HOME, 1);
		// left at the start of a row goes to the end of the row above
		key(Keyboard.KEY_LEFT, 1);
		type("?");
		mc.n.click(170, 175, 0);
		assertEquals(-1, lastPacket().id);
		assertEquals("Oaks", lastPacket().title);
		assertEquals("Plant ten oak trees by the old<br>riverbanks?<br>Water the<br>", lastPacket().description);
		lastPacket().a(teacher.a);
		assertEquals("Oaks", EduAssignmentHelper.assignments.get(5).title);

		// without a title nothing is sent; the list is asked for again
		int packets = mc.h.sentPackets.size();
		mc.a(new EduGuiEditOrViewAssignment());
		mc.n.click(60, 117, 0);
		type("Only a description");
		mc.n.click(170, 175, 0);
		assertEquals(packets, mc.h.sentPackets.size());
		assertEquals("/eduassignments openadminguiassignments", lastCommand());
	}

	@Test
	public void removingGoesThroughThePrompt() {
		// a new assignment has nothing to remove
		mc.a(new EduGuiAssignments(false));
		mc.n.click(50, 180, 0);
		mc.n.click(360, 175, 0);
		assertTrue(mc.n instanceof EduGuiEditOrViewAssignment);

		EduGuiEditOrViewAssignment editor = new EduGuiEditOrViewAssignment(false, 1, "Water", "Water them");
		mc.a(editor);
		mc.n.click(360, 175, 0);
		assertTrue(draw().containsAll(Arrays.asList("Do you want to remove this assignment?", "\u00a7eWater")));
		mc.n.click(230, 135, 0);
		assertSame(editor, mc.n);

		mc.n.click(360, 175, 0);
		mc.n.click(160, 135, 0);
		assertEquals("/eduassignments removeassignment 1", mc.h.sentChat.get(0));
		serverAnswers(mc.h.sentChat.get(0));
		assertEquals(4, EduAssignmentHelper.assignments.size());
		assertTrue(mc.n instanceof EduGuiAssignments);
		assertTrue(draw().contains("\u00a7e2. Fence"));

		// back
		mc.a(editor);
		mc.n.click(50, 50, 0);
		assertTrue(mc.n instanceof EduGuiAssignments);
	}
}
