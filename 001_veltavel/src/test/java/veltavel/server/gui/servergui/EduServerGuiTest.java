package veltavel.server.gui.servergui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import veltavel.TestGame;
import veltavel.server.EduServerStatusHelper;

import unnamed.is;
import unnamed.jv;

public class EduServerGuiTest {
	@Test
	public void theWindowShowsTheServerStatusAfterEachCommand() throws Exception {
		is server = TestGame.bootServer();
		jv teacher = server.join("teacher", true);
		EduServerGui gui = EduServerGui.open();
		assertSame(gui, EduServerGui.getServerGUI);
		assertNotNull(EduServerStatusHelper.imageGreen);
		assertSame(EduServerStatusHelper.imageGreen, gui.serverStatusImageLabel.getIcon());
		assertEquals("Server ready", gui.serverStatusImageLabel.getText());

		// busy: the command restarts the window's timer, whose refresh turns the icon red
		server.d = "saving";
		server.G().a(teacher, "/edubuild place 2");
		Thread.sleep(EduServerGui.STATUS_REFRESH_DELAY + 500);
		assertSame(EduServerStatusHelper.imageRed, gui.serverStatusImageLabel.getIcon());
		assertEquals("Server ready", gui.serverStatusImageLabel.getText());

		EduServerStatusHelper.setStatus(EduServerStatusHelper.STATUS_LAG);
		assertSame(EduServerStatusHelper.imageYellow, gui.serverStatusImageLabel.getIcon());
		assertEquals("Server is lagging", gui.serverStatusImageLabel.getText());

		server.d = null;
		EduServerStatusHelper.updateStatus();
		assertSame(EduServerStatusHelper.imageGreen, gui.serverStatusImageLabel.getIcon());
		EduServerStatusHelper.manualFlag = true;
		EduServerStatusHelper.updateStatus();
		assertSame(EduServerStatusHelper.imageRed, gui.serverStatusImageLabel.getIcon());
	}
}
