/*
 * Checks the client hooks end to end with a booted server. run() clears what the player's
 * connection sent, runs a command as that player, then passes each sent packet through Wire.travel
 * into a new instance of its class and applies it to the client's net handler. The first test
 * walks assignment payloads through adding, listing, editing, saving and a student's completion
 * count. The second hands payloads straight to the handler and checks that nothing opens and no
 * texture file is written.
 */
package veltavel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import veltavel.TestGame;
import veltavel.packets.EduPacketAssignment;
import veltavel.packets.Wire;

import unnamed.atv;
import unnamed.ea;
import unnamed.ey;
import unnamed.is;
import unnamed.jv;

/** The client hooks: what the server sends reaches the mod's client code through the game's net handler. */
public class EduClientPayloadHandlerTest {
	private is server;
	private atv mc;

	/** Runs the command as the player on the server and hands the packets it sent to the client. */
	private void run(jv player, String line) throws Exception {
		player.a.sent.clear();
		server.G().a(player, line);
		for (ey packet : player.a.sent) {
			// getConstructor() needs a public no-argument constructor, so every packet class sent
			// here must have one.
			Wire.travel(packet, packet.getClass().getConstructor().newInstance()).a(mc.h.a);
		}
	}

	@Test
	public void serverTextsAndAssignmentPayloadsReachTheModsClientCode() throws Exception {
		server = TestGame.bootServer();
		jv teacher = server.join("teacher", true);
		mc = TestGame.client("teacher");
		EduClientSettings.getS().isAdmin = true;

		server.G().a(teacher, "/edubuild buildfill true false");
		// The build-fill reply is taken from the messages kept on the teacher and handed to the
		// handler by hand, not through run().
		assertTrue(mc.h.a.handleEduServerMessage(teacher.eduServerMessages.get(0)));
		assertTrue(EduClientSettings.getS().clientBuildSettings.isPlayerBuildFillEnabled());

		run(teacher, "/eduassignments addassignment Trees Plant");
		assertNull(mc.n);
		run(teacher, "/eduassignments openadminguiassignments");
		assertTrue(mc.n instanceof EduGuiAssignments);
		assertEquals(4, ((EduGuiAssignments) mc.n).i.size());
		run(teacher, "/eduassignments addassignment Lake Dig");
		// While the list is open, a later add makes the client ask for the list again, seen as
		// that one sent command.
		assertEquals("[/eduassignments openadminguiassignments]", mc.h.sentChat.toString());

		run(teacher, "/eduassignments openadminguieditorviewassignment 1");
		EduGuiEditOrViewAssignment view = (EduGuiEditOrViewAssignment) mc.n;
		view.a(view.i.get(0));
		// The saved packet has id 1 and title "Lake", the second assignment added, so ids count
		// from 0.
		EduPacketAssignment saved = (EduPacketAssignment) mc.h.sentPackets.get(0);
		assertEquals("1 Lake", saved.id + " " + saved.title);
		assertTrue(saved.description.startsWith("Dig"));

		run(server.join("student", false), "/eduassignments getassignmentcompleteamount");
		// The student's count "0/2" means none of the two assignments is done.
		assertEquals("0/2", EduClientSettings.getS().assignmentCompleteAmount);
	}

	@Test
	public void brokenOrStrayPayloadsChangeNothing() throws Exception {
		mc = TestGame.client("student");
		// One payload has null data and another comes on a channel outside the VELTAVEL prefix.
		// None of them may open a screen or write the server textures file.
		mc.h.a.a(new ea("VELTAVEL|assignmentdesc", "<br>Title<id>1<de>text".getBytes()));
		mc.h.a.a(new ea("VELTAVEL|textures data", new byte[3]));
		mc.h.a.a(new ea("VELTAVEL|textures end", null));
		mc.h.a.a(new ea("OTHER|assignmentlist", "0<te>,".getBytes()));
		assertNull(mc.n);
		assertFalse(new File(EduClientSettings.getS().pathServerTexturesFile).exists());
	}
}
