/*
 * Tests the quiz block on one server booted for the class: placing writes an empty entry keyed
 * x.y.z into the question locations file and notifies all six neighbours, an explosion leaves the
 * block, and using it sends the stored question to the student as an EduPacketQuizMessage, or a
 * chat message when the entry is gone.
 */
package veltavel.blocks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import veltavel.Blocks;
import veltavel.TestGame;
import veltavel.global.tools.Datahandler;
import veltavel.packets.EduPacketQuizMessage;
import veltavel.server.EduServerSettings;

import unnamed.abw;
import unnamed.is;
import unnamed.jv;

public class EduBlockQuizTest {
	private static is server;
	private static abw world;
	private static String questions;

	@BeforeClass
	public static void boot() {
		server = TestGame.bootServer();
		world = server.getWorldManager(0);
		questions = EduServerSettings.getS().pathMapQuestionLocationsFile;
	}

	/** What the student's client gets when using the quiz block at x 64 5. */
	private static String[] use(jv student, int x) {
		// Clearing first makes index 0 the packet from this use; an empty list means the block
		// sent nothing, which is returned as null.
		student.a.sent.clear();
		assertTrue(world.useBlock(student, x, 64, 5));
		if (student.a.sent.isEmpty()) {
			return null;
		}
		EduPacketQuizMessage m = (EduPacketQuizMessage) student.a.sent.get(0);
		// The order follows the stored comma line: id, title, text, answer count, five answer
		// slots, then the location key.
		return new String[] { m.questionID, m.questionTitle, m.questionText, m.questionNumAnswers, m.questionAnswer1,
				m.questionAnswer2, m.questionAnswer3, m.questionAnswer4, m.questionAnswer5, m.location };
	}

	@Test
	public void placingAddsAnEmptyEntryAndNotifiesTheNeighboursAndExplosionsPutItBack() {
		// A stale entry is written first, so the assert below proves that placing overwrites it
		// with an empty value.
		Datahandler.iniSet(questions, "0.64.5", "1,old,question,0,x");
		world.placeBlock(server.join("teacher", true), 0, 64, 5, Blocks.blockQuiz.cF, 0);

		assertEquals("", Datahandler.iniGet(questions, "0.64.5"));
		// Each position one step along an axis must appear in world.notified, with the quiz
		// block's cF as the fourth value.
		int[][] neighbours = { { 0, 63, 5 }, { 0, 65, 5 }, { -1, 64, 5 }, { 1, 64, 5 }, { 0, 64, 4 }, { 0, 64, 6 } };
		for (int[] n : neighbours) {
			boolean found = false;
			for (int[] call : world.notified) {
				found |= Arrays.equals(call, new int[] { n[0], n[1], n[2], Blocks.blockQuiz.cF });
			}
			assertTrue(Arrays.toString(n), found);
		}

		world.explode(0, 64, 5);
		assertEquals(Blocks.blockQuiz.cF, world.a(0, 64, 5));
		assertEquals(0, Blocks.blockQuiz.a(0, new Random(), 0));
	}

	@Test
	public void usingSendsTheStoredQuestionOrTellsThatItIsMissing() {
		jv teacher = server.join("teacher2", true);
		jv student = server.join("student", false);
		for (int x = 10; x <= 13; x++) {
			world.placeBlock(teacher, x, 64, 5, Blocks.blockQuiz.cF, 0);
		}
		// Commas inside a field are stored as ;c; and come back as commas, so no;c; not arrives as
		// "no, not"; unused answer slots arrive as empty strings.
		Datahandler.iniSet(questions, "10.64.5", "1,Math,Is 1;c;000 big?,2,yes,no;c; not");
		Datahandler.iniSet(questions, "11.64.5", "2,Capital,Capital of France?,0,Paris");
		Datahandler.iniSet(questions, "12.64.5", "3,Numbers;c; big ones,Write one thousand in digits,0,1;c;000");
		// Removes the empty entry that placing wrote for 13 64 5, so that block has no stored
		// data.
		Datahandler.removeLineFromFile(questions, "13.64.5=");

		assertArrayEquals(new String[] { "1", "Math", "Is 1,000 big?", "2", "yes", "no, not", "", "", "", "10.64.5" },
				use(student, 10));
		assertArrayEquals(new String[] { "2", "Capital", "Capital of France?", "0", "Paris", "", "", "", "", "11.64.5" },
				use(student, 11));
		assertArrayEquals(new String[] { "3", "Numbers, big ones", "Write one thousand in digits", "0", "1,000", "", "", "", "",
				"12.64.5" }, use(student, 12));

		// With no entry nothing is sent, and the student's last chat line explains why.
		assertEquals(null, use(student, 13));
		assertEquals("Did you remove the block data file by hand? Can't find the block data from the file..",
				student.chat.get(student.chat.size() - 1));
	}

	@Test
	public void powerComesFromMetadata() {
		// After world.f with 9, b returns 9 and c returns 1; after world.b sets 7, b returns 7 and
		// c returns 0.
		world.f(20, 64, 5, Blocks.blockQuiz.cF, 9, 2);
		assertEquals(9, Blocks.blockQuiz.b(world, 20, 64, 5, 0));
		assertEquals(1, Blocks.blockQuiz.c(world, 20, 64, 5, 0));
		world.b(20, 64, 5, 7, 2);
		assertEquals(7, Blocks.blockQuiz.b(world, 20, 64, 5, 0));
		assertEquals(0, Blocks.blockQuiz.c(world, 20, 64, 5, 0));
		assertTrue(Blocks.blockQuiz.f());
	}
}
