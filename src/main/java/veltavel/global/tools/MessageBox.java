/*
 * Shows a modal Swing message with a title and a text, for the server window's dialogs.
 */
package veltavel.global.tools;

import javax.swing.JOptionPane;

import veltavel.global.localization.Localization;

public abstract class MessageBox {
	
	public static void notice(String title, String text) {
		JOptionPane.showMessageDialog(null, Localization.getS().tr(text), title, JOptionPane.INFORMATION_MESSAGE);
	}
}
