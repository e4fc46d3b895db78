/*
 * Tests the home block against one server booted for the whole class: placing it stores the
 * owner's location in the home-locations ini and sends the client a clienthomeblocklocation line,
 * a second home replaces the first, and only the owner or an op may break it. The server and its
 * files are shared by every test here, so each test joins players under its own names to keep the
 * stored entries apart.
 */
package veltavel.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import veltavel.Blocks;
import veltavel.TestGame;
import veltavel.global.tools.Datahandler;
import veltavel.server.EduServerSettings;

import unnamed.abw;
import unnamed.is;
import unnamed.jv;

public class EduBlockHomeTest {
	private static is server;
	private static abw world;

	@BeforeClass
	public static void boot() {
		// Booted once for all tests; bootServer first deletes the worlds and settings folders, so
		// files from earlier test classes do not leak in.
		server = TestGame.bootServer();
		world = server.getWorldManager(0);
	}

	/**
	 * Reads the entry stored under the player's name straight from the file; the tests treat null
	 * as "no home" and otherwise expect four dot-joined numbers such as 10.64.-5.0.
	 */
	private static String home(String name) {
		return Datahandler.iniGet(EduServerSettings.getS().pathHomeLocations, name);
	}

	@Test
	public void placingRecordsTheHomeAndTellsTheClient() {
		jv student = server.join("student", false);

		world.placeBlock(student, 10, 64, -5, Blocks.blockHome.cF, 0);

		// The same four values are dot-joined in the file but space-separated in the client
		// message.
		assertEquals("10.64.-5.0", home("student"));
		assertTrue(student.eduServerMessages.contains("clienthomeblocklocation 10 64 -5 0"));
	}

	@Test
	public void aSecondHomeReplacesTheFirst() {
		jv mover = server.join("mover", false);
		world.placeBlock(mover, 1, 64, 1, Blocks.blockHome.cF, 0);
		// The second place must both clear the block at 1 64 1 and rewrite the stored entry.
		world.placeBlock(mover, 2, 64, 1, Blocks.blockHome.cF, 0);

		assertEquals(0, world.a(1, 64, 1));
		assertEquals(Blocks.blockHome.cF, world.a(2, 64, 1));
		assertEquals("2.64.1.0", home("mover"));
		assertFalse(Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathHomeLocations).contains("mover=1.64.1.0"));
		// The order shows the replacement: the first home is announced, NO_HOME marks its removal,
		// then the new location follows.
		assertEquals(Arrays.asList("clienthomeblocklocation 1 64 1 0", "clienthomeblocklocation NO_HOME",
				"clienthomeblocklocation 2 64 1 0"), mover.eduServerMessages);

		// the old home is removed in the world of its own dimension
		jv bob = server.join("bob", false);
		jv carol = server.join("carol", false);
		abw nether = server.getWorldManager(-1);
		world.placeBlock(bob, -3, 70, 8, Blocks.blockHome.cF, 0);
		// Carol's first home goes into the nether with ar at -1 and her second into world 0; bob's
		// home sits at the same coordinates in world 0, so only removal in the nether world keeps
		// his block.
		carol.ar = -1;
		nether.placeBlock(carol, -3, 70, 8, Blocks.blockHome.cF, 0);
		carol.ar = 0;
		world.placeBlock(carol, 5, 64, 5, Blocks.blockHome.cF, 0);

		assertEquals(0, nether.a(-3, 70, 8));
		assertEquals(Blocks.blockHome.cF, world.a(-3, 70, 8));
		assertEquals("-3.70.8.0", home("bob"));
		assertEquals("5.64.5.0", home("carol"));
	}

	@Test
	public void onlyTheOwnerOrAnOpMayBreakItAndExplosionsPutItBack() {
		jv owner = server.join("owner", false);
		jv other = server.join("other", false);
		jv teacher = server.join("teacher", true);
		world.placeBlock(owner, 3, 64, 3, Blocks.blockHome.cF, 0);

		// A player who is neither the owner nor an op gets false, the block and entry stay, and
		// only the refusal lands in their chat.
		assertFalse(world.digBlock(other, 3, 64, 3));
		assertEquals(Blocks.blockHome.cF, world.a(3, 64, 3));
		assertEquals("3.64.3.0", home("owner"));
		assertEquals(Arrays.asList("This is not your home block"), other.chat);

		world.explode(3, 64, 3);
		assertEquals(Blocks.blockHome.cF, world.a(3, 64, 3));

		// Teacher joined with true, so the break succeeds, the entry goes, and the owner is told
		// by name and gets NO_HOME as the latest message.
		assertTrue(world.digBlock(teacher, 3, 64, 3));
		assertEquals(0, world.a(3, 64, 3));
		assertNull(home("owner"));
		assertTrue(owner.chat.contains("Your home block was removed by teacher"));
		assertEquals("clienthomeblocklocation NO_HOME", owner.eduServerMessages.get(owner.eduServerMessages.size() - 1));

		world.placeBlock(owner, 4, 64, 3, Blocks.blockHome.cF, 0);
		// Chat is cleared first so the list holds only the owner's own removal message.
		owner.chat.clear();
		assertTrue(world.digBlock(owner, 4, 64, 3));
		assertEquals(0, world.a(4, 64, 3));
		assertNull(home("owner"));
		assertEquals(Arrays.asList("Removing your home location"), owner.chat);
	}
}
