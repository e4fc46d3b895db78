/*
 * Checks that packets survive writing and reading and reach the right handler method. travel
 * passes a packet through Wire.travel into a fresh instance, then hands that instance a Recorder
 * to see which handler method it called and with what object. fill and assertSameFields compare
 * all public instance fields by reflection. assertStreamPairMatches checks that a packet's
 * writePacketData and readPacketData agree byte for byte with a(DataOutput). The server and
 * teacher are booted once and shared by every test in the class.
 */
package veltavel.packets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import veltavel.TestGame;
import veltavel.client.EduClientServerSettings;
import veltavel.client.EduClientSettings;
import veltavel.common.EduUserStateEntry;
import veltavel.common.EduUserStates;
import veltavel.global.tools.Datahandler;
import veltavel.server.EduAssignmentHelper;
import veltavel.server.EduServerSettings;

import unnamed.ea;
import unnamed.ey;
import unnamed.ez;
import unnamed.is;
import unnamed.jv;

public class EduPacketsTest {
	private static is server;
	private static jv teacher;

	@BeforeClass
	public static void boot() {
		server = TestGame.bootServer();
		teacher = server.join("teacher", true);
	}

	/** A net handler that notes which of its methods a packet called. */
	private static class Recorder extends ez {
		/**
		 * Name of the last overridden handler method called; it stays null if the packet called
		 * none of them.
		 */
		String called;
		ey packet;

		private void got(String method, ey p) {
			called = method;
			packet = p;
		}

		@Override public void handleQuiz(EduPacketQuizMessage p) { got("handleQuiz", p); }
		@Override public void handleRandomEduPacketClient(EduPacketRandomClient p) { got("handleRandomEduPacketClient", p); }
		@Override public void handleRandomEduPacketServer(EduPacketRandomServer p) { got("handleRandomEduPacketServer", p); }
		@Override public void handleUserStates(EduPacketUserStates p) { got("handleUserStates", p); }
		@Override public void handleEduStates(EduPacketEduStates p) { got("handleEduStates", p); }
	}

	/** The packet travels into received, which is handed to a net handler that must get it in the named method. */
	private static <T extends ey> T travel(ey sent, T received, String handler) throws Exception {
		Wire.travel(sent, received);
		Recorder recorder = new Recorder();
		// This call is the dispatch under test; the asserts fail if it reaches another method or
		// passes a different object.
		received.a(recorder);
		assertEquals(handler, recorder.called);
		assertSame(received, recorder.packet);
		return received;
	}

	private static List<Field> fields(Object o) {
		List<Field> fields = new ArrayList<Field>();
		// getFields returns only public fields, inherited ones included, so fill and
		// assertSameFields cover just those; statics are skipped since they belong to the class,
		// not to the packet.
		for (Field field : o.getClass().getFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				fields.add(field);
			}
		}
		return fields;
	}

	/** Gives every field a value of its own: strings their name, ints their place, booleans alternating. */
	private static void fill(Object o) throws Exception {
		// place starts at 1, so fields at places 1, 2 and 3 get 1, 2 and 3 if they are ints, or
		// false, true and false if they are booleans.
		int place = 0;
		for (Field field : fields(o)) {
			place++;
			if (field.getType() == String.class) {
				// The appended ä checks that non-ASCII text survives the byte round trip.
				field.set(o, field.getName() + " \u00e4");
			} else if (field.getType() == int.class) {
				field.setInt(o, place);
			} else {
				field.setBoolean(o, place % 2 == 0);
			}
		}
	}

	private static void assertSameFields(Object sent, Object received) throws Exception {
		for (Field field : fields(sent)) {
			// The field name is the assertion message, so a failure names the field that did not
			// travel.
			assertEquals(field.getName(), field.get(sent), field.get(received));
		}
	}

	/** The stream pair (writePacketData, readPacketData) writes the bytes a(DataOutput) writes and reads them back. */
	private static void assertStreamPairMatches(ey sent, ey received) throws Exception {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		ByteArrayOutputStream plain = new ByteArrayOutputStream();
		// Both writers run on the same packet into separate buffers; equal arrays show that the
		// two paths write the same bytes.
		sent.getClass().getMethod("writePacketData", DataOutputStream.class).invoke(sent, new DataOutputStream(stream));
		sent.a(new DataOutputStream(plain));
		assertArrayEquals(plain.toByteArray(), stream.toByteArray());
		// The stream bytes are then read into received, so the caller can compare its fields with
		// sent.
		received.getClass().getMethod("readPacketData", DataInputStream.class).invoke(received,
				new DataInputStream(new ByteArrayInputStream(stream.toByteArray())));
	}

	@Test
	public void quizAndRandomPacketsReadBackEveryFieldAndReachTheirHandler() throws Exception {
		// Each case names a packet class in veltavel.packets and the handler method it must call;
		// instances come from its public no-argument constructor.
		String[][] cases = { { "EduPacketQuizMessage", "handleQuiz" },
				{ "EduPacketRandomClient", "handleRandomEduPacketClient" },
				{ "EduPacketRandomServer", "handleRandomEduPacketServer" } };
		for (String[] c : cases) {
			Class<?> kind = Class.forName("veltavel.packets." + c[0]);
			ey sent = (ey) kind.getConstructor().newInstance();
			fill(sent);
			// Each case uses two fresh instances, one read through Wire.travel and one through the
			// stream pair, so neither read sees the other's state.
			assertSameFields(sent, travel(sent, (ey) kind.getConstructor().newInstance(), c[1]));
			ey viaStreams = (ey) kind.getConstructor().newInstance();
			assertStreamPairMatches(sent, viaStreams);
			assertSameFields(sent, viaStreams);
		}
	}

	@Test
	public void userStatesOfSeveralUsersReadBackInOrderAndBadEntriesAreSkipped() throws Exception {
		EduUserStates states = new EduUserStates();
		// Names with a space, slash, percent sign and ä check the encoding; the third comes back
		// unchanged at index 2, so the order is kept too.
		for (String user : new String[] { "anna", "Ben Tom", "c/d%e", "d\u00e4" }) {
			states.addUserToList(new EduUserStateEntry(user));
		}
		EduPacketUserStates sent = new EduPacketUserStates(states);
		EduPacketUserStates received = travel(sent, new EduPacketUserStates(), "handleUserStates");
		assertEquals("c/d%e", ((EduUserStateEntry) received.eduUserStates.getUsers().get(2)).getUsername());
		assertEquals(states.getDataAsString(), received.eduUserStates.getDataAsString());
		EduPacketUserStates viaStreams = new EduPacketUserStates();
		assertStreamPairMatches(sent, viaStreams);
		assertEquals(states.getDataAsString(), viaStreams.eduUserStates.getDataAsString());

		EduUserStates broken = new EduUserStates();
		// The middle entry "%zz" cannot be read back and is skipped, while anna and ben keep their
		// order.
		broken.getDataFromString("anna/%zz/ben/");
		assertEquals("anna/ben/", broken.getDataAsString());
	}

	@Test
	public void aSettingsChangeOnTheServerShowsOnTheClientAfterEduStatesTravel() throws Exception {
		String properties = EduServerSettings.getS().pathServerProperties;
		try {
			// The settings are written to the server's files, then an /edubuild command runs; the
			// teacher's last sent packet afterwards is the one the test sends on.
			Datahandler.iniSet(properties, "pvp", "false");
			Datahandler.iniSet(properties, "difficulty", "3");
			Datahandler.iniSet(EduServerSettings.getS().pathMapEduSettings, "students_muted", "true");
			server.G().a(teacher, "/edubuild place 3");
			ey sent = teacher.a.sent.get(teacher.a.sent.size() - 1);
			travel(sent, new EduPacketEduStates(), "handleEduStates");

			EduClientServerSettings shown = EduClientSettings.getS().serverSettings;
			assertFalse(shown.pvp);
			assertTrue(shown.studentsMuted && shown.animals && !shown.studentsFreezed);
			assertEquals(3, shown.difficulty);

			EduClientServerSettings states = ((EduPacketEduStates) sent).states;
			// Filling overwrites the real values, so any field that does not travel shows up as a
			// mismatch.
			fill(states);
			states.serverLanguage = shown.serverLanguage;
			assertSameFields(states, Wire.travel(sent, new EduPacketEduStates()).states);
		} finally {
			// Deleting the properties file in finally keeps the pvp and difficulty values from
			// reaching later tests.
			new File(properties).delete();
		}
	}

	@Test
	public void anAssignmentFromTheEditorIsAddedOrModifiedOnTheServerAndEveryoneRefreshed() throws Exception {
		// An id of -1 adds an assignment and id 0 modifies the one at index 0, so the third packet
		// replaces Trees with the German text while Lake stays at index 1.
		EduAssignmentHelper.assignments.clear();
		Wire.travel(new EduPacketAssignment(-1, "Trees", "Plant ten trees"), new EduPacketAssignment()).a(teacher.a);
		Wire.travel(new EduPacketAssignment(-1, "Lake", "Dig a lake"), new EduPacketAssignment()).a(teacher.a);
		// Cleared before the modify so the first sent packet checked below comes from it.
		teacher.a.sent.clear();
		Wire.travel(new EduPacketAssignment(0, "B\u00e4ume", "Zehn B\u00e4ume"), new EduPacketAssignment()).a(teacher.a);

		assertEquals(2, EduAssignmentHelper.assignments.size());
		assertEquals("B\u00e4ume Zehn B\u00e4ume", EduAssignmentHelper.assignments.get(0).title + " " + EduAssignmentHelper.assignments.get(0).description);
		assertEquals("Lake", EduAssignmentHelper.assignments.get(1).title);
		assertEquals("VELTAVEL|assrefresh", ((ea) teacher.a.sent.get(0)).a);
	}
}
