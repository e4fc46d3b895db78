/* Stand-in for the game (patched Minecraft 1.6.4), not the game: a button: id g, text f, enabled h, visible i, position d e. Drawing only notes the text. */
package unnamed;

public class aut extends avk {
	public int g;
	public String f;
	public boolean h = true;
	public boolean i = true;
	public int d;
	public int e;
	public int width;
	public int height;

	public aut(int id, int x, int y, String text) {
		this(id, x, y, 200, 20, text);
	}

	public aut(int id, int x, int y, int width, int height, String text) {
		g = id;
		d = x;
		e = y;
		this.width = width;
		this.height = height;
		f = text;
	}

	public void a(atv game, int mouseX, int mouseY) {
		if (i) {
			drawnText.add(f);
		}
	}

	/** Whether a click at the mouse position presses it. */
	public boolean c(atv game, int mouseX, int mouseY) {
		return h && i && mouseX >= d && mouseY >= e && mouseX < d + width && mouseY < e + height;
	}
}
