package veltavel.server.gui.servergui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import veltavel.TestGame;
import veltavel.server.EduAssignmentHelper;
import veltavel.server.EduServerStatusHelper;

import unnamed.ea;
import unnamed.is;
import unnamed.jv;

/** The server window, started with the server (one window, as in the game), and what it opens. */
public class EduServerGuiTest {
	private static is server;
	private static EduServerGui gui;
	private static jv teacher;

	@BeforeClass
	public static void boot() {
		server = TestGame.bootServer(true);
		gui = EduServerGui.getServerGUI;
		teacher = server.join("teacher", true);
	}

	@Before
	public void noAssignments() {
		EduAssignmentHelper.assignments.clear();
	}

	/** Waits until the condition holds; fails after ten seconds. */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	@Test
	public void theWindowShowsTheServerStatusAfterEachCommand() throws Exception {
		assertNotNull(gui);
		assertNotNull(EduServerStatusHelper.imageGreen);
		assertSame(EduServerStatusHelper.imageGreen, gui.serverStatusImageLabel.getIcon());
		assertEquals("Server ready", gui.serverStatusImageLabel.getText());

		// busy: the command restarts the window's timer, whose refresh turns the icon red
		server.d = "saving";
		server.G().a(teacher, "/edubuild place 2");
		waitUntil(() -> gui.serverStatusImageLabel.getIcon() == EduServerStatusHelper.imageRed);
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
		EduServerStatusHelper.manualFlag = false;
	}

	/** The message of each dialog answered, in turn. */
	private static final List<Object> answeredMessages = new ArrayList<Object>();

	/**
	 * From another thread, answers the next dialogs in turn: each step's texts typed into the fields, then OK (null:
	 * Cancel). A pane is answered only once it was seen showing on an earlier poll: until its componentShown event is
	 * handled, the pane may still set its value back.
	 */
	private static void answerDialogs(final String[]... steps) {
		new Thread() {
			@Override
			public void run() {
				try {
					final Set<JOptionPane> seen = new HashSet<JOptionPane>();
					for (final String[] texts : steps) {
						final boolean[] done = { false };
						while (!done[0]) {
							Thread.sleep(50);
							SwingUtilities.invokeAndWait(new Runnable() {
								public void run() {
									for (JOptionPane pane : all(Window.getWindows(), JOptionPane.class)) {
										if (!pane.isShowing() || done[0] || pane.getValue() != JOptionPane.UNINITIALIZED_VALUE) {
											continue;
										}
										if (seen.add(pane)) {
											continue;
										}
										List<JTextComponent> fields = all(new Component[] { pane }, JTextComponent.class);
										for (int i = 0; texts != null && i < texts.length; i++) {
											fields.get(i).setText(texts[i]);
										}
										answeredMessages.add(pane.getMessage());
										pane.setValue(texts == null ? JOptionPane.CANCEL_OPTION : JOptionPane.OK_OPTION);
										done[0] = true;
									}
								}
							});
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	private static <T> List<T> all(Component[] components, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : components) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			} else if (c instanceof Container) {
				found.addAll(all(((Container) c).getComponents(), type));
			}
		}
		return found;
	}

	/** Clicks the button on the Swing thread, as the mouse does; returns when its dialogs are closed. */
	private static void click(final AbstractButton button) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	private static String rows() {
		return gui.assignmentRows.toString();
	}

	@Test
	public void addAndModifyDialogsFromTheAssignmentList() throws Exception {
		jv student = server.join("student", false);
		// a part of over 35 characters without a space stays whole
		String text = "Build abcdefghijklmnopqrstuvwxyzabcdefghijklm";
		String broken = "Build<br>abcdefghijklmnopqrstuvwxyzabcdefghijklm<br>";
		answerDialogs(new String[] { "Bridge", text });
		click(gui.addAssignmentButton);
		assertEquals("Bridge " + broken, EduAssignmentHelper.assignments.get(0).title + " "
				+ EduAssignmentHelper.assignments.get(0).description);
		assertEquals("[Bridge   0/1]", rows());
		assertEquals("VELTAVEL|assrefresh", ((ea) student.a.sent.get(student.a.sent.size() - 1)).a);

		answerDialogs((String[]) null);
		click(gui.addAssignmentButton);
		// an empty field is refused with a notice
		answerDialogs(new String[] { "No description", "" }, new String[0]);
		click(gui.addAssignmentButton);
		assertEquals(1, EduAssignmentHelper.assignments.size());

		// Modify with no row selected does nothing; with one it shows the assignment, and OK with only the title
		// changed keeps the description
		click(gui.modifyAssignmentButton);
		gui.assignmentList.setSelectedIndex(0);
		answerDialogs(new String[] { "Bridge 2" });
		click(gui.modifyAssignmentButton);
		assertEquals("Bridge 2 " + broken, EduAssignmentHelper.assignments.get(0).title + " "
				+ EduAssignmentHelper.assignments.get(0).description);
		assertEquals("[Bridge 2   0/1]", rows());
		// the row stays selected, so Modify opens again; an emptied description is refused with a notice
		assertEquals(0, gui.assignmentList.getSelectedIndex());
		answerDialogs(new String[] { "Bridge 3", "" }, new String[0]);
		click(gui.modifyAssignmentButton);
		assertEquals("Please fill all info", answeredMessages.get(answeredMessages.size() - 1));
		assertEquals("Bridge 2 " + broken, EduAssignmentHelper.assignments.get(0).title + " "
				+ EduAssignmentHelper.assignments.get(0).description);

		// what a command changes shows once the window's timer has run
		server.G().a(student, "/eduassignments toggleassignmentcompleted 0");
		waitUntil(() -> rows().equals("[Bridge 2   1/1]"));
		assertEquals(0, gui.assignmentList.getSelectedIndex());
	}

	@Test
	public void saveMapRunsSaveAllInTheServer() throws Exception {
		click(gui.saveMapButton);
		waitUntil(() -> server.G().otherCommands.contains("save-all"));
	}
}
