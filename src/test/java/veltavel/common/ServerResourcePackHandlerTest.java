/*
 * Checks that the world's texture file reaches the student's client through
 * ServerResourcePackHandler, and that the client can drop it again. setUp boots a server with one
 * student and finds both the server's texture file and the client's received copy. sendAndReceive
 * starts the send, waits for every sending thread, then reads each sent packet back through
 * Wire.travel and hands it to the client side. Its list of channel strings lets each test check
 * the start, data and end sequence.
 */
package veltavel.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;

import veltavel.TestGame;
import veltavel.client.EduClientSettings;
import veltavel.packets.Wire;
import veltavel.server.EduServerSettings;
import veltavel.server.EduThreadSendTexturesToClient;

import unnamed.atv;
import unnamed.bjv;
import unnamed.ea;
import unnamed.ey;
import unnamed.jv;

public class ServerResourcePackHandlerTest {
	private jv student;
	private atv mc;
	private File textures;
	private File clientPack;

	@Before
	public void setUp() throws Exception {
		student = TestGame.bootServer().join("student", false);
		mc = TestGame.client("student");
		textures = new File(EduServerSettings.getS().pathMapTexturesFile);
		clientPack = new File(EduClientSettings.getS().pathServerTexturesFile);
	}

	/** The world's textures sent to the student, and the channels of what the client received. */
	private List<String> sendAndReceive() throws Exception {
		// Cleared first so that the returned list holds only this send's packets.
		student.a.sent.clear();
		ServerResourcePackHandler.sendCustomResourcePackToClient(student, textures, false);
		// The send runs on its own thread, so every such thread is joined before the sent list is
		// read; otherwise some chunks could still be missing.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof EduThreadSendTexturesToClient) {
				thread.join();
			}
		}
		List<String> channels = new ArrayList<String>();
		for (ey packet : student.a.sent) {
			ea received = Wire.travel(packet, new ea());
			channels.add(received.a + " " + received.b);
			received.a(mc.h.a);
		}
		return channels;
	}

	@Test
	public void texturesTravelInChunksAndTheClientSwitchesToThemUntilRemoved() throws Exception {
		// Two full chunks of 28000 bytes and a 123-byte tail, as the expected data entries show;
		// the fixed seed gives the same bytes on every run.
		byte[] pack = new byte[2 * 28000 + 123];
		new Random(6).nextBytes(pack);
		Files.write(textures.toPath(), pack);

		assertEquals("[VELTAVEL|textures start 0, VELTAVEL|textures data 28000, VELTAVEL|textures data 28000, "
				+ "VELTAVEL|textures data 123, VELTAVEL|textures end 0]", sendAndReceive().toString());
		assertArrayEquals(pack, Files.readAllBytes(clientPack.toPath()));
		assertEquals(ServerResourcePackHandler.TEXTURE_PACK_CUSTOM_CLIENT_NAME, mc.L().d());
		// Noted so that the removal below can be shown to reload exactly once.
		int reloads = mc.reloads;

		ServerResourcePackHandler.removeCustomServerTexturePackInClient(mc);
		assertEquals("Default", mc.L().d());
		assertEquals("Default", mc.u.m);
		assertFalse(clientPack.exists());
		assertEquals(reloads + 1, mc.reloads);
	}

	@Test
	public void aMissingFileSendsNothingAndAnEmptyOneAnEmptyChunk() throws Exception {
		// With no file, sendAndReceive returns an empty list and the client file is never created.
		textures.delete();
		assertTrue(sendAndReceive().isEmpty());
		assertFalse(clientPack.exists());

		// An empty file still sends one empty data chunk between start and end, and the client
		// writes a zero-length file.
		textures.createNewFile();
		assertEquals("[VELTAVEL|textures start 0, VELTAVEL|textures data 0, VELTAVEL|textures end 0]",
				sendAndReceive().toString());
		assertEquals(0, clientPack.length());

		// Removing while another pack is active deletes the file without a reload.
		mc.L().a(new bjv[0]);
		int reloads = mc.reloads;
		ServerResourcePackHandler.removeCustomServerTexturePackInClient(mc);
		assertFalse(clientPack.exists());
		assertEquals(reloads, mc.reloads);
	}
}
