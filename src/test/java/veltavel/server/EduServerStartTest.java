/*
 * Boots a server and checks that both edu commands are registered and that the slot for the home
 * block in aqz.s_2 is filled. It then checks that a teacher's /edubuild digamount returns 1 and
 * sets the amount.
 */
package veltavel.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import veltavel.Blocks;
import veltavel.TestGame;

import unnamed.aqz;
import unnamed.is;
import unnamed.jv;

public class EduServerStartTest {
	@Test
	public void startRegistersBothCommandsAndCreatesTheBlocks() {
		is server = TestGame.bootServer();
		assertTrue(server.G().isRegistered("edubuild"));
		assertTrue(server.G().isRegistered("eduassignments"));
		assertNotNull(aqz.s_2[Blocks.blockHome.cF]);

		jv teacher = server.join("teacher", true);
		assertEquals(1, server.G().a(teacher, "/edubuild digamount 5"));
		assertEquals(5, teacher.playerabilities.digBlocksAmount);
	}
}
