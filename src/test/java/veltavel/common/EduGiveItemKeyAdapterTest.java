package veltavel.common;

import static org.junit.Assert.assertEquals;

import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

import veltavel.TestGame;
import veltavel.server.gui.servergui.EduServerGui;
import veltavel.server.gui.servergui.EduServerGuiTest;

/** The server window's give-item field (veltavel.server.EduGiveItemKeyAdapter), typed into as the keyboard does. */
public class EduGiveItemKeyAdapterTest {
	private EduServerGui gui;

	/**
	 * Sets the field's text, then types the keys one by one to whatever has the keyboard focus, each handled before
	 * the next, once the field has the focus (which it keeps: nothing it opens takes it); returns the popup's
	 * entries.
	 */
	private List<String> type(final String text, String keys) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				gui.giveItemField.setText(text);
			}
		});
		for (char key : keys.toCharArray()) {
			EduServerGuiTest.waitUntil(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == gui.giveItemField);
			Toolkit.getDefaultToolkit().getSystemEventQueue()
					.postEvent(new KeyEvent(gui.giveItemField, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, key));
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
				}
			});
		}
		List<String> entries = new ArrayList<String>();
		for (int i = 0; i < gui.giveItemPopup.getComponentCount(); i++) {
			entries.add(((JMenuItem) gui.giveItemPopup.getComponent(i)).getText());
		}
		return entries;
	}

	@Test
	public void typingListsBlocksSubKindsAndItemsAndChoosingOneFillsTheField() throws Exception {
		// the windows of earlier servers go, so that none of them takes the focus
		for (final Window window : Window.getWindows()) {
			SwingUtilities.invokeAndWait(window::dispose);
		}
		TestGame.bootServer(true);
		gui = EduServerGui.getServerGUI;
		EduServerGuiTest.waitUntil(() -> {
			gui.giveItemField.requestFocus();
			return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == gui.giveItemField;
		});
		assertEquals("[Wool, White Wool, Orange Wool, Magenta Wool]", type("", "wo").toString());
		// the list takes no keys: they all reach the field
		assertEquals("wo", gui.giveItemField.getText());
		((JMenuItem) gui.giveItemPopup.getComponent(2)).doClick();
		assertEquals("Orange Wool", gui.giveItemField.getText());

		assertEquals("[Rose, Rose Red]", type("", "rose").toString());
		assertEquals("[Diamond]", type("", "diamo").toString());
		assertEquals("[Sign]", type("", "sign").toString());
		assertEquals("[Cactus Green]", type("", "Cactus G").toString());
		assertEquals("[]", type("diam", "x").toString());
		// Backspace reaches the listener as a typed '\b' and lists the matches of the text so far.
		assertEquals("[Diamond]", type("diamo", "\b").toString());
	}
}
