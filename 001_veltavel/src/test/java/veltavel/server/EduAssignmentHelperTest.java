package veltavel.server;

import static org.junit.Assert.assertEquals;
import static veltavel.server.EduAssignmentHelper.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.Test;

import veltavel.TestGame;
import veltavel.global.tools.Datahandler;

import unnamed.is;
import unnamed.jv;

public class EduAssignmentHelperTest {
	private is server;

	@Before
	public void boot() {
		server = TestGame.bootServer();
		assignments.clear();
	}

	@Test
	public void saveKeepsOfflineCompletersAndLoadGivesTheSameAssignments() {
		server.join("anna", false);
		jv ben = server.join("ben", false);
		for (int i = 0; i < 11; i++) {
			addAssignment("title" + i, "line " + i + "<br>", "", false);
		}
		addCompleter(10, "anna");
		addCompleter(10, "ben");
		server.eduGetServerConfigManager().a_2.remove(ben);
		saveAssignmentDataToFile();
		assertEquals("anna,ben", Datahandler.iniGet(EduServerSettings.getS().pathAssignmentData, "10_completors"));

		assignments.clear();
		loadAssignmentData();
		assertEquals(11, assignments.size());
		assertEquals("title10 line 10<br> [anna, ben]", assignments.get(10).title + " " + assignments.get(10).description + " "
				+ assignments.get(10).completersList);
		assertEquals("[]", assignments.get(9).completersList.toString());
		assertEquals("1", getCompleterAmount(10));
		assertEquals("1", getStudentAmountOnServer());
	}

	@Test
	public void theOldSingleAssignmentIsConvertedOnceWithLineBreaksAtSpaces() {
		String settings = EduServerSettings.getS().pathMapEduSettings;
		Datahandler.iniSet(settings, "assignment_title", "Old one");
		Datahandler.iniSet(settings, "assignment_description", "Build a bridge over the river and then a tower on top of the hill");
		EduServerSettings.getS().settingsWorldHandler.loadSettings();
		convertOldAssignment();
		saveAssignmentDataToFile();
		// the next start loads the saved assignments and converts again
		assignments.clear();
		loadAssignmentData();
		EduServerSettings.getS().settingsWorldHandler.loadSettings();
		convertOldAssignment();

		assertEquals(1, assignments.size());
		assertEquals("Old one", assignments.get(0).title);
		assertEquals("Build a bridge over the river and<br>then a tower on top of the hill<br>", assignments.get(0).description);
		assertEquals(null, Datahandler.iniGet(settings, "assignment_title"));
	}

	/** From another thread, answers the next dialogs in turn: each step's texts typed into the fields, then OK (null: Cancel). */
	private static void answerDialogs(final String[]... steps) {
		new Thread() {
			@Override
			public void run() {
				try {
					for (final String[] texts : steps) {
						final boolean[] done = { false };
						while (!done[0]) {
							Thread.sleep(50);
							SwingUtilities.invokeAndWait(new Runnable() {
								public void run() {
									for (JOptionPane pane : all(Window.getWindows(), JOptionPane.class)) {
										if (pane.isShowing() && !done[0] && pane.getValue() == JOptionPane.UNINITIALIZED_VALUE) {
											List<JTextComponent> fields = all(new Component[] { pane }, JTextComponent.class);
											for (int i = 0; texts != null && i < texts.length; i++) {
												fields.get(i).setText(texts[i]);
											}
											pane.setValue(texts == null ? JOptionPane.CANCEL_OPTION : JOptionPane.OK_OPTION);
											done[0] = true;
										}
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

	@Test
	public void addAndModifyDialogs() {
		// a part of over 35 characters without a space stays whole
		String text = "Build abcdefghijklmnopqrstuvwxyzabcdefghijklm";
		String broken = "Build<br>abcdefghijklmnopqrstuvwxyzabcdefghijklm<br>";
		answerDialogs(new String[] { "Bridge", text });
		handleServerAddAssignment();
		assertEquals("Bridge " + broken, assignments.get(0).title + " " + assignments.get(0).description);

		answerDialogs((String[]) null);
		handleServerAddAssignment();
		// an empty field is refused with a notice
		answerDialogs(new String[] { "No description", "" }, new String[0]);
		handleServerAddAssignment();
		assertEquals(1, assignments.size());

		// the modify dialog shows the assignment; OK with only the title changed keeps the description
		selectedAssignment = assignments.get(0);
		answerDialogs(new String[] { "Bridge 2" });
		handleServerModifyAssignment();
		assertEquals("Bridge 2 " + broken, assignments.get(0).title + " " + assignments.get(0).description);
	}
}
