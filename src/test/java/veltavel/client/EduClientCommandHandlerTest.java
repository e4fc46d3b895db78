/*
 * Feeds text lines to the client's server-message handler as a client logged in as "student", then
 * checks the settings, screens, chat lines and replies each one leaves. A true result means the
 * handler took the line; false leaves it for others. The results live in the EduClientSettings and
 * EduClientTemp singletons, which the tests read back after each call. A known action with bad
 * arguments is still taken but changes nothing. A one-word line or an unknown action returns
 * false.
 */
package veltavel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import veltavel.TestGame;
import veltavel.blocks.EduBlockStore;

import unnamed.atv;

public class EduClientCommandHandlerTest {
	private atv mc;
	private EduClientSettings settings = EduClientSettings.getS();

	@Before
	public void client() throws Exception {
		mc = TestGame.client("student");
	}

	/** The game hands the whole text line to the handler; the second word names the action. */
	private boolean handle(String command) {
		return mc.h.a.handleEduServerMessage(command);
	}

	@Test
	public void homeLocationFromTheServer() {
		// Four numbers become a dot-joined home location, as 10 64 -5 0 gives "10.64.-5.0";
		// NO_HOME sets it back to null.
		assertTrue(handle("clienthomeblocklocation 10 64 -5 0"));
		assertEquals("10.64.-5.0", settings.clientPlayerSettings.getHomeLocation());
		assertTrue(handle("clienthomeblocklocation NO_HOME"));
		assertNull(settings.clientPlayerSettings.getHomeLocation());
	}

	@Test
	public void loginAliasLanguageAndAdminHint() {
		assertTrue(handle("clientLogin alias Bob"));
		assertTrue(handle("clientLogin serverLanguage de"));
		assertEquals("Bob", settings.clientPlayerSettings.getPlayerAlias());
		assertEquals("de", settings.serverSettings.serverLanguage);

		// The first admin login adds a hint naming the last-admin-menu key. Once d on that key
		// binding is set to 0, a second admin login adds no hint, so the chat still holds one
		// line.
		assertTrue(handle("clientLogin isAdmin true"));
		assertTrue(settings.isAdmin);
		assertEquals(Arrays.asList("Press M to open the last admin menu"), mc.h.chat);
		mc.u.keyBindEduGuiLastAdminMenu.d = 0;
		handle("clientLogin isAdmin true");
		assertEquals(1, mc.h.chat.size());
		handle("clientLogin isAdmin false");
		assertFalse(settings.isAdmin);
	}

	@Test
	public void buildFillAndItsFirstCorner() {
		assertTrue(handle("clientBuildfill true"));
		assertTrue(handle("clientBuildfillpos 1 2 3 35"));
		EduBlockStore first = EduClientTemp.getS().firstFillBlock;
		assertTrue(settings.clientBuildSettings.isPlayerBuildFillEnabled());
		assertEquals("1 2 3 35", first.x + " " + first.y + " " + first.z + " " + first.blockID);

		// Turning build fill off resets the very object held as the first corner, rather than
		// replacing it, which is why the reference taken above now reads 0 0 0 0.
		handle("clientBuildfill false");
		assertFalse(settings.clientBuildSettings.isPlayerBuildFillEnabled());
		assertEquals("0 0 0 0", first.x + " " + first.y + " " + first.z + " " + first.blockID);
	}

	@Test
	public void settingsScreensTeleportAndHotbar() {
		assertTrue(handle("clientOpenDialogGuiSettings Hello 3 4 true"));
		assertTrue(mc.n instanceof EduDialogMessageGuiSettings);
		mc.n.a(0, 0, 0f);
		assertTrue(handle("clientOpenTeleportGuiSettings 0 5 6 false"));
		assertTrue(mc.n instanceof EduTeleportGuiSettings);
		mc.n.a(0, 0, 0f);

		assertTrue(handle("clientTeleportactivated"));
		assertTrue(EduClientTemp.getS().isTeleporting);
		assertTrue(handle("changeinventoryslot 4"));
		assertEquals(4, mc.h.bn.c);
	}

	@Test
	public void worldEditSelectionReadsTheClientWorld() {
		// The selection corners (2,65,2) and (1,64,1) span 2 by 2 by 2, giving 8 blocks. Only the
		// block at 1 64 2, given to the call here, has id 35 with meta 2.
		mc.h.q.f(1, 64, 2, 35, 2, 3);
		assertTrue(handle("we_selection 2 65 2 1 64 1"));
		List<EduBlockStore> blocks = EduClientTemp.getS().worldeditSelectedBlocks;
		assertEquals(8, blocks.size());
		int wool = 0;
		for (EduBlockStore block : blocks) {
			if (block.blockID == 35) {
				assertEquals("1 64 2 2", block.x + " " + block.y + " " + block.z + " " + block.meta);
				wool++;
			}
		}
		assertEquals(1, wool);

		assertTrue(handle("worldedit_location_reset"));
		assertNull(EduClientTemp.getS().worldeditSelectedBlocks);
	}

	@Test
	public void freezeMuteAndBuildMode() {
		// Only lowercase "true" turns a flag on. "mute_player TRUE" unmutes and posts the "chat
		// again" line, as the chat list below shows.
		handle("freeze_player true");
		handle("mute_player true");
		assertTrue(settings.clientPlayerSettings.isFreezed() && settings.clientPlayerSettings.isMuted());
		handle("freeze_player false");
		handle("mute_player TRUE");
		assertFalse(settings.clientPlayerSettings.isFreezed() || settings.clientPlayerSettings.isMuted());

		handle("build_mode true");
		assertTrue(settings.clientBuildSettings.isPlayerAllowedToUseBuildMode());
		handle("build_mode false");
		assertFalse(settings.clientBuildSettings.isPlayerAllowedToUseBuildMode());
		// Revoking build mode sends a reply only when build mode was on. The first revoke sends
		// nothing; the second turns it off and reports it with /edubuild newbuildmodeactivated
		// false. Both revokes post the same chat line.
		assertTrue(mc.h.sentChat.isEmpty());
		settings.clientBuildSettings.setPlayerBuildMode(true);
		handle("build_mode false");
		assertFalse(settings.clientBuildSettings.isPlayerBuildMode());
		assertEquals(Arrays.asList("/edubuild newbuildmodeactivated false"), mc.h.sentChat);
		assertEquals(Arrays.asList("§cYou have been frozen", "§cYou have been muted", "§2You can move again",
				"§2You can chat again", "§2You may now use the build tools", "§cYou may no longer use the build tools",
				"§cYou may no longer use the build tools"), mc.h.chat);
	}

	@Test
	public void shortUnknownAndBadCommands() {
		// A line of one word is refused.
		assertFalse(new EduClientCommandHandler("freeze_player", mc).handleCommand());
		assertFalse(handle("nothing true"));
		// a known command with a bad number is taken (not passed on) but changes nothing
		mc.h.bn.c = 2;
		assertTrue(handle("changeinventoryslot x"));
		assertTrue(handle("clienthomeblocklocation 1 2"));
		assertEquals(2, mc.h.bn.c);
		assertTrue(mc.h.chat.isEmpty());
	}
}
