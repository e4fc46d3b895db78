/*
 * Stand-in for the game (patched Minecraft 1.6.4), not the game: a one-line text field: text, cursor, focus, max length
 * and typing (allowed characters insert at the cursor; backspace, delete, arrows, home, end).
 */
package unnamed;

import org.lwjgl.input.Keyboard;

/**
 * Holds a one-line field's text, cursor and focus, and handles the typing keys against them.
 * Unlike the game's text field, it has no selection, clipboard or Ctrl shortcuts, and drawing only
 * records the text rather than rendering it.
 */
public class avf extends avk {
	private final avi font;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private String text = "";
	private int maxLength = 32;
	private int cursor;
	private boolean focused;
	public int textColor = 0xe0e0e0;
	public boolean borders = true;

	public avf(avi font, int x, int y, int width, int height) {
		this.font = font;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void a(String newText) {
		text = newText.length() > maxLength ? newText.substring(0, maxLength) : newText;
		cursor = text.length();
	}

	public String b() {
		return text;
	}

	public void f(int length) {
		maxLength = length;
		if (text.length() > length) {
			a(text);
		}
	}

	public void b(boolean focus) {
		focused = focus;
	}

	public boolean l() {
		return focused;
	}

	public int h() {
		return cursor;
	}

	public void e(int position) {
		cursor = Math.max(0, Math.min(position, text.length()));
	}

	public void e() {
		cursor = text.length();
	}

	public void d() {
		cursor = 0;
	}

	public void g(int color) {
		textColor = color;
	}

	public boolean a(char typedChar, int keyCode) {
		if (!focused) {
			return false;
		}
		if (keyCode == Keyboard.KEY_BACK) {
			if (cursor > 0) {
				text = text.substring(0, cursor - 1) + text.substring(cursor);
				cursor--;
			}
		} else if (keyCode == Keyboard.KEY_DELETE) {
			if (cursor < text.length()) {
				text = text.substring(0, cursor) + text.substring(cursor + 1);
			}
		} else if (keyCode == Keyboard.KEY_LEFT) {
			e(cursor - 1);
		} else if (keyCode == Keyboard.KEY_RIGHT) {
			e(cursor + 1);
		} else if (keyCode == Keyboard.KEY_HOME) {
			d();
		} else if (keyCode == Keyboard.KEY_END) {
			e();
		} else if (v.a.indexOf(typedChar) >= 0) {
			if (text.length() < maxLength) {
				text = text.substring(0, cursor) + typedChar + text.substring(cursor);
				cursor++;
			}
		} else {
			return false;
		}
		return true;
	}

	public void a(int mouseX, int mouseY, int mouseButton) {
		focused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}

	public void setEnableBorders(boolean enabled) {
		borders = enabled;
	}

	public void drawEduTextBox() {
		drawnText.add(text);
	}
}
