package veltavel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import veltavel.TestGame;

import unnamed.atv;
import unnamed.avn;
import unnamed.bcy;

public class EduGuiProtectAliasTest {
	private atv mc;

	@Before
	public void client() throws Exception {
		mc = TestGame.client("fox");
		EduClientSettings.getS().clientPlayerSettings.setPlayerAlias("Fox");
		EduClientTemp.getS().lastServerIP = "127.0.0.1";
		EduClientTemp.getS().lastServerPort = 25570;
	}

	private void assertConnecting() {
		bcy connecting = (bcy) mc.n;
		assertEquals("127.0.0.1", connecting.ip);
		assertEquals(25570, connecting.port);
	}

	private void type(String text) {
		for (char c : text.toCharArray()) {
			mc.n.typeKey(c, 0);
		}
		mc.n.c();
	}

	@Test
	public void yesAsksForAPasswordOfFiveCharactersAndConnectsWithItsMd5() {
		mc.a(new EduGuiProtectAliasPrompt());
		mc.n.a(0, 0, 0F);
		assertTrue(mc.n.drawnText.contains("Your alias is \u00a7bFox"));
		mc.n.click(150, 165, 0);
		EduGuiProtectAlias screen = (EduGuiProtectAlias) mc.n;

		type("abcd");
		// With four characters neither the confirm click nor Enter leaves the screen.
		assertFalse(screen.i.get(0).h);
		mc.n.click(150, 165, 0);
		mc.n.typeKey('\r', Keyboard.KEY_RETURN);
		assertSame(screen, mc.n);

		// the click outside took the focus from the field; a click on it gives it back
		mc.n.click(150, 115, 0);
		type("e");
		assertTrue(screen.i.get(0).h);
		mc.n.click(150, 165, 0);
		assertEquals("abcde", EduClientTemp.getS().lastServerAliasPassword);
		assertEquals("ab3bbb544a35efd0590eaf9dc0b41ddb", EduClientTemp.getS().lastServerData.encryptedAliasPassword);
		assertFalse(EduClientTemp.getS().lastServerData.doNotPasswordProtectAlias);
		assertConnecting();
	}

	@Test
	public void noConnectsUnprotectedAndCancelGoesBack() {
		mc.a(new EduGuiProtectAliasPrompt());
		mc.n.click(220, 165, 0);
		assertTrue(EduClientTemp.getS().lastServerData.doNotPasswordProtectAlias);
		assertConnecting();

		mc.a(new EduGuiProtectAliasPrompt());
		mc.n.click(5, 5, 0);
		assertTrue(mc.n instanceof avn);

		// cancelling a new password goes back to the prompt, a login password to the server list
		mc.a(new EduGuiProtectAlias(true, false, ""));
		mc.n.click(5, 5, 0);
		assertTrue(mc.n instanceof EduGuiProtectAliasPrompt);
		// Built with the second flag true and a password, the screen shows "Wrong password", and
		// Enter connects without any typing.
		mc.a(new EduGuiProtectAlias(false, true, "secret"));
		mc.n.a(0, 0, 0F);
		assertTrue(mc.n.drawnText.contains("Wrong password"));
		mc.n.typeKey('\r', Keyboard.KEY_RETURN);
		assertConnecting();
		// With both flags false no warning is drawn, and cancel leads to avn just as back does on
		// the prompt.
		mc.a(new EduGuiProtectAlias(false, false, ""));
		mc.n.a(0, 0, 0F);
		assertFalse(mc.n.drawnText.contains("Wrong password"));
		mc.n.click(5, 5, 0);
		assertTrue(mc.n instanceof avn);
	}
}
