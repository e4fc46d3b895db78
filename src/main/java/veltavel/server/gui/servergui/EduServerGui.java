/*
 * The server's window: a status label whose icon and text EduServerStatusHelper sets, the
 * assignment list with Add and Modify, the give-item search field and a Save map button.
 * getServerGUI is the open window, or null when the server runs without one. startTimer (re)starts
 * a one-shot timer that refreshes the status and the assignment list shortly after, e.g. once a
 * command is done.
 */
package veltavel.server.gui.servergui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.Timer;

import veltavel.global.Application;
import veltavel.server.EduAssignment;
import veltavel.server.EduAssignmentHelper;
import veltavel.server.EduGiveItemKeyAdapter;
import veltavel.server.EduServerStatusHelper;
import veltavel.server.EduThreadSaveMap;

import net.minecraft.server.MinecraftServer;

import unnamed.bv;
import unnamed.is;

public class EduServerGui extends JFrame {

	/** Delay of the status refresh after startTimer, in milliseconds. */
	public static final int STATUS_REFRESH_DELAY = 1000;

	public static EduServerGui getServerGUI;

	public JLabel serverStatusImageLabel = new JLabel();
	/** One row per assignment: its title and how many of the students online completed it. */
	public DefaultListModel<String> assignmentRows = new DefaultListModel<String>();
	public JList<String> assignmentList = new JList<String>(assignmentRows);
	public JButton addAssignmentButton = new JButton(bv.a().a("EduServerGui.AddAssignment"));
	public JButton modifyAssignmentButton = new JButton(bv.a().a("EduServerGui.ModifyAssignment"));
	public JTextField giveItemField = new JTextField(15);
	public JPopupMenu giveItemPopup = new JPopupMenu();
	public JButton saveMapButton = new JButton(bv.a().a("EduServerGui.SaveMap"));
	private Timer statusTimer;

	private EduServerGui() {
		super(Application.getApplicationTitle());
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		getContentPane().add(serverStatusImageLabel, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(assignmentList), BorderLayout.CENTER);
		JPanel controls = new JPanel();
		controls.add(addAssignmentButton);
		controls.add(modifyAssignmentButton);
		controls.add(new JLabel(bv.a().a("EduServerGui.GiveItem")));
		controls.add(giveItemField);
		controls.add(saveMapButton);
		getContentPane().add(controls, BorderLayout.SOUTH);

		// a focusable popup would take the keys typed after the first one away from the field
		giveItemPopup.setFocusable(false);
		giveItemField.addKeyListener(new EduGiveItemKeyAdapter(giveItemPopup, giveItemField));
		addAssignmentButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				EduAssignmentHelper.handleServerAddAssignment();
				assignmentsChanged();
			}
		});
		modifyAssignmentButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (assignmentList.getSelectedIndex() == -1) {
					return;
				}
				EduAssignmentHelper.selectedAssignment = EduAssignmentHelper.assignments.get(assignmentList.getSelectedIndex());
				EduAssignmentHelper.handleServerModifyAssignment();
				assignmentsChanged();
			}
		});
		saveMapButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				new EduThreadSaveMap((is) MinecraftServer.F());
			}
		});
		statusTimer = new Timer(STATUS_REFRESH_DELAY, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				EduServerStatusHelper.updateStatus();
				refillAssignmentList();
			}
		});
		statusTimer.setRepeats(false);
		setSize(640, 300);
	}

	/**
	 * Creates and shows the window and makes it getServerGUI; needs a display.
	 */
	public static EduServerGui open() {
		EduServerGui gui = new EduServerGui();
		getServerGUI = gui;
		gui.refillAssignmentList();
		gui.setVisible(true);
		EduServerStatusHelper.updateStatus();
		return gui;
	}

	public void startTimer() {
		statusTimer.restart();
	}

	public void refillAssignmentList() {
		int selected = assignmentList.getSelectedIndex();
		assignmentRows.clear();
		for (EduAssignment assignment : EduAssignmentHelper.assignments) {
			assignmentRows.addElement(assignment.title + "   " + EduAssignmentHelper.getCompleterAmount(assignment.id) + "/"
					+ EduAssignmentHelper.getStudentAmountOnServer());
		}
		assignmentList.setSelectedIndex(selected);
	}

	/** The add and modify dialogs leave telling the clients to their caller. */
	private void assignmentsChanged() {
		refillAssignmentList();
		EduAssignmentHelper.refreshAssignmentsForEveryOne();
	}
}
