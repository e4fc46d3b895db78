package veltavel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import veltavel.TestGame;

import unnamed.atv;

/** The admin General and World tabs: their buttons follow the server's states and send commands. */
public class EduAdminGuiTabsTest {
	private atv mc;
	private EduClientServerSettings serverSettings = EduClientSettings.getS().serverSettings;

	@Before
	public void client() throws Exception {
		mc = TestGame.client("teacher");
		states(false);
	}

	/** Sets every on/off state the server sent. */
	private void states(boolean on) throws Exception {
		for (Field field : EduClientServerSettings.class.getFields()) {
			if (field.getType() == boolean.class) {
				field.setBoolean(serverSettings, on);
			}
		}
	}

	/** Draws a frame and returns each button's look: E enabled texture, D disabled, - other. */
	private String looks(EduAdminGui tab) {
		tab.a(0, 0, 0f);
		StringBuilder looks = new StringBuilder();
		for (EduGuiButton button : tab.i) {
			String file = button.buttonTextureFile;
			looks.append(file.endsWith("Enabled.png") ? "E" : file.endsWith("Disabled.png") ? "D" : "-");
		}
		return looks.toString();
	}

	/** Clicks every button in list order and returns the commands sent. */
	private List<String> clickAll(EduAdminGui tab) {
		for (EduGuiButton button : tab.i) {
			tab.click(button.d + 1, button.e + 1, 0);
		}
		List<String> sent = new ArrayList<String>(mc.h.sentChat);
		mc.h.sentChat.clear();
		return sent;
	}

	/** The tab's key closes the whole admin screen. */
	private void closesWith(EduAdminGui tab, int key) {
		EduClientSettings.getS().eduGuiVisible = true;
		tab.typeKey('\0', key);
		assertNull(mc.n);
		assertFalse(EduClientSettings.getS().eduGuiVisible);
	}

	@Test
	public void generalTab() throws Exception {
		EduAdminGuiGeneral general = new EduAdminGuiGeneral();
		mc.a(general);
		assertTrue(EduClientSettings.getS().currentEduAdminGuiTab instanceof EduAdminGuiGeneral);
		// student build is shown on while the server's "build disabled" is off
		assertEquals("DDDEDDD", looks(general));
		states(true);
		assertEquals("EEEDEEE", looks(general));

		EduGuiButton pvp = general.i.get(2);
		general.a(pvp.d + 1, pvp.e + 1, 0f);
		assertTrue(general.drawnText.contains(translate("MinecraftEdu.EduAdminGuiGeneral.HoverPvp")));

		assertEquals(Arrays.asList("/educommand studentscanteleport", "/educommand studentscanunstuck",
				"/educommand pvp", "/educommand studentBuild", "/educommand freezeallstudentsnogui",
				"/educommand muteallstudentsnogui", "/educommand keepinventory"), clickAll(general));
		assertSame(general, mc.n);
		closesWith(general, mc.u.keyBindEduGuiGeneral.d);
	}

	@Test
	public void worldTab() throws Exception {
		EduAdminGuiWorld world = new EduAdminGuiWorld();
		mc.a(world);
		serverSettings.gamemode = 0;
		serverSettings.difficulty = 2;
		// time speed, weather and fire/TNT are shown on while the server's "fast" and "disabled" are off
		assertEquals("EEEDDDD--D", looks(world));
		assertEquals("Survival Normal", world.i.get(7).f + " " + world.i.get(8).f);
		states(true);
		serverSettings.gamemode = 2;
		serverSettings.difficulty = 5;
		assertEquals("DDDEEEE--E", looks(world));
		assertEquals("Adventure Normal", world.i.get(7).f + " " + world.i.get(8).f);

		serverSettings.difficulty = 1;
		assertEquals(Arrays.asList("/educommand timespeed", "/educommand weathereffects", "/educommand firetnt",
				"/educommand monsters", "/educommand animals", "/educommand villagers",
				"/educommand generatestructures", "/educommand gamemode 3", "/educommand difficulty 2",
				"/educommand nether"), clickAll(world));
		closesWith(world, mc.u.keyBindEduGuiWorld.d);
	}

	private static String translate(String key) {
		return unnamed.bv.a().a(key);
	}
}
