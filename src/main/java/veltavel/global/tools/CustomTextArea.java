/*
 * A Swing text area that holds at most maxLength characters, like CustomTextfield.
 */
package veltavel.global.tools;

import javax.swing.JTextArea;
import javax.swing.text.AbstractDocument;

public class CustomTextArea extends JTextArea {
	
	public CustomTextArea(int maxLength) {
		((AbstractDocument) getDocument()).setDocumentFilter(new CustomTextfield.LengthFilter(maxLength));
	}
}
