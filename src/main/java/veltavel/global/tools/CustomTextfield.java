/*
 * A Swing text field that holds at most maxLength characters: typed, pasted or set text beyond
 * that is cut off.
 */
package veltavel.global.tools;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class CustomTextfield extends JTextField {
	
	public CustomTextfield(int maxLength) {
		((AbstractDocument) getDocument()).setDocumentFilter(new LengthFilter(maxLength));
	}
	
	/**
	 * Cuts inserted text to what still fits in maxLength; CustomTextArea uses it too.
	 */
	static class LengthFilter extends DocumentFilter {
		
		private final int maxLength;
		
		LengthFilter(int maxLength) {
			this.maxLength = maxLength;
		}
		
		@Override
		public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException {
			replace(fb, offset, 0, text, attr);
		}
		
		@Override
		public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
			if (text != null) {
				int room = Math.max(0, maxLength - (fb.getDocument().getLength() - length));
				if (text.length() > room) {
					text = text.substring(0, room);
				}
			}
			super.replace(fb, offset, length, text, attrs);
		}
	}
}
