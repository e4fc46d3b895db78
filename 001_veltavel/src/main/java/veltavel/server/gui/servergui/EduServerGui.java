/*
 * The server's small status window: one label whose icon and text EduServerStatusHelper sets.
 * getServerGUI is the open window, or null when the server runs without one. startTimer (re)starts
 * a one-shot timer that refreshes the status shortly after, e.g. once a command is done.
 */
package veltavel.server.gui.servergui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.Timer;

import veltavel.global.Application;
import veltavel.server.EduServerStatusHelper;

public class EduServerGui extends JFrame {

	/** Delay of the status refresh after startTimer, in milliseconds. */
	public static final int STATUS_REFRESH_DELAY = 1000;

	public static EduServerGui getServerGUI;

	public JLabel serverStatusImageLabel = new JLabel();
	private Timer statusTimer;

	private EduServerGui() {
		super(Application.getApplicationTitle());
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		getContentPane().add(serverStatusImageLabel, BorderLayout.CENTER);
		statusTimer = new Timer(STATUS_REFRESH_DELAY, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				EduServerStatusHelper.updateStatus();
			}
		});
		statusTimer.setRepeats(false);
		setSize(300, 80);
	}

	/**
	 * Creates and shows the window and makes it getServerGUI; needs a display.
	 */
	public static EduServerGui open() {
		EduServerGui gui = new EduServerGui();
		getServerGUI = gui;
		gui.setVisible(true);
		EduServerStatusHelper.updateStatus();
		return gui;
	}

	public void startTimer() {
		statusTimer.restart();
	}
}
