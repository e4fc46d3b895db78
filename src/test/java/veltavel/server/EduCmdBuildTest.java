/*
 * Runs /edubuild subcommands as a player and checks the chat replies, the player's build settings
 * and the blocks that the undo commands restore. boot gets a fresh server, a non-admin player and
 * world 0. run executes one command line and returns the last chat line, so each check sees only
 * the newest reply.
 */
package veltavel.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import veltavel.TestGame;
import veltavel.blocks.EduBlockStore;

import unnamed.abw;
import unnamed.is;
import unnamed.jv;

public class EduCmdBuildTest {
	private is server;
	private jv player;
	private abw world;

	@Before
	public void boot() {
		server = TestGame.bootServer();
		player = server.join("builder", false);
		world = server.getWorldManager(0);
	}

	/** Runs the command as the player and returns the last chat line the player got. */
	private String run(String line) {
		server.G().a(player, line);
		return player.chat.get(player.chat.size() - 1);
	}

	@Test
	public void undoPlaceRestoresWhatThePlacingReplaced() {
		// The position starts as block 3, as the final undo shows.
		world.f(1, 64, 1, 3, 0, 3);
		world.placeBlock(player, 1, 64, 1, 1, 0);
		world.placeBlock(player, 2, 64, 1, 35, 2);
		world.placeBlock(player, 1, 64, 1, 35, 2);

		// Undoing the last two placings restores 1 at (1,64,1) and 0 at (2,64,1); the one undo
		// left then brings back the original 3.
		assertEquals("\u00a72Placing undone, 1 undoes left", run("/edubuild undoplace 2"));
		assertEquals("1 0", world.a(1, 64, 1) + " " + world.a(2, 64, 1));
		assertEquals("\u00a72Placing undone, 0 undoes left", run("/edubuild undoplace"));
		assertEquals(3, world.a(1, 64, 1));
		assertEquals("\u00a7cNothing placed to undo", run("/edubuild undoplace"));
	}

	@Test
	public void undoDigAndFillRestoreBlockAndMetadataUntilTheListIsEmpty() {
		world.f(0, 70, 0, 35, 2, 3);
		world.digBlock(player, 0, 70, 0);
		assertEquals("\u00a7cNothing dug to undo", run("/edubuild undodig 3"));
		assertEquals("35:2", world.a(0, 70, 0) + ":" + world.h(0, 70, 0));

		world.f(0, 80, 0, 13, 0, 3);
		// The fill covers (0,80,0) to (1,81,1) with block 1; undoing it restores 13 at both
		// corners and empties the fill undo list.
		world.fill(player, 0, 80, 0, 1, 81, 1, 1, 0);
		assertEquals("\u00a72Filling undone, 0 undoes left", run("/edubuild undofill 1"));
		assertEquals("13 0", world.a(0, 80, 0) + " " + world.a(1, 81, 1));
		assertEquals("\u00a7cNothing filled to undo", run("/edubuild undofill"));
	}

	@Test
	public void amountsAndModes() {
		// Amounts must lie between 1 and 64; 65 is refused and leaves digamount at 64.
		assertEquals("\u00a72Blocks placed at once: 5", run("/edubuild place 5"));
		assertEquals("\u00a72Blocks dug at once: 64", run("/edubuild digamount 64"));
		assertEquals("\u00a7cThe amount must be between 1 - 64", run("/edubuild digamount 65"));
		assertEquals("5 64", player.playerabilities.placeBlocksAmount + " " + player.playerabilities.digBlocksAmount);
		run("/edubuild newbuildmodeactivated true");
		assertTrue(player.playerabilities.newBuildModeActivated);

		assertEquals("\u00a72Fill mode on", run("/edubuild buildfill true true"));
		assertTrue(player.playerabilities.fillEnabled);
		player.playerabilities.fillBlockLocations.addBlock(new EduBlockStore(1, 2, 3, 1, 0, 0));
		// Turning fill off adds no chat line, clears the stored fill locations and sends a
		// clientBuildfill message to the player, as turning it on did.
		int lines = player.chat.size();
		server.G().a(player, "/edubuild buildfill false false");
		assertEquals(lines, player.chat.size());
		assertFalse(player.playerabilities.fillEnabled);
		assertTrue(player.playerabilities.fillBlockLocations.getBlockList().isEmpty());
		assertEquals("[clientBuildfill true, clientBuildfill false]", player.eduServerMessages.toString());
	}

	@Test
	public void badInputIsAnsweredInRed() {
		// Missing or non-number parameters, unknown subcommands and a non-player sender all get a
		// red (§c) reply, and placeBlocksAmount stays at 1.
		assertTrue(run("/edubuild place").startsWith("\u00a7cToo few passed parameters for command \"edubuild\". Tried to get parameter #2"));
		assertEquals("\u00a7cError: Could not convert this to integer: x", run("/edubuild place x"));
		assertTrue(run("/edubuild frob 1").matches("\u00a7c.*Passed EDU build command was not found\\."));
		assertEquals(1, player.playerabilities.placeBlocksAmount);
		// Sent by the server itself, the command is refused and the reply goes to the server log
		// instead of a chat.
		server.G().a(server, "/edubuild place 3");
		assertTrue(server.log.get(0).matches("\u00a7c.*Only a player can use this command"));
	}
}
