package veltavel.common;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import org.junit.Test;

import veltavel.server.EduGiveItemKeyAdapter;

/** The server window's give-item field (veltavel.server.EduGiveItemKeyAdapter), typed into as Swing does. */
public class EduGiveItemKeyAdapterTest {
	private final JTextField field = new JTextField(20);
	private final JPopupMenu popup = new JPopupMenu();
	private final EduGiveItemKeyAdapter adapter = new EduGiveItemKeyAdapter(popup, field);

	/** Swing hands the key to the listener before the field takes it; returns the popup's entries. */
	private List<String> type(String text, char key) {
		field.setText(text);
		adapter.keyTyped(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, key));
		List<String> entries = new ArrayList<String>();
		for (int i = 0; i < popup.getComponentCount(); i++) {
			entries.add(((JMenuItem) popup.getComponent(i)).getText());
		}
		return entries;
	}

	@Test
	public void typingListsBlocksSubKindsAndItemsAndChoosingOneFillsTheField() {
		JFrame frame = new JFrame();
		frame.add(field);
		frame.pack();
		frame.setVisible(true);
		try {
			assertEquals("[Wool, White Wool, Orange Wool, Magenta Wool]", type("WOO", 'l').toString());
			((JMenuItem) popup.getComponent(2)).doClick();
			assertEquals("Orange Wool", field.getText());

			assertEquals("[Rose, Rose Red]", type("ros", 'e').toString());
			assertEquals("[Diamond]", type("diam", 'o').toString());
			assertEquals("[Cactus Green]", type("Cactus ", 'G').toString());
			assertEquals("[Sign]", type("sig", 'n').toString());
			assertEquals("[]", type("diam", 'x').toString());
			// Backspace reaches the listener as a typed '\b' and lists the matches of the text so far.
			assertEquals("[Diamond]", type("diamo", '\b').toString());
		} finally {
			frame.dispose();
		}
	}
}
