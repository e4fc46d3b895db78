/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the drawing helpers of screens and widgets; nothing is drawn, text is noted in drawnText. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class avk {
	public final List<String> drawnText = new ArrayList<String>();

	/** A filled rectangle. */
	public void a(int x1, int y1, int x2, int y2, int color) {
	}

	/** A string. */
	public void b(avi font, String text, int x, int y, int color) {
		drawnText.add(text);
	}

	/** A centred string. */
	public void a(avi font, String text, int x, int y, int color) {
		drawnText.add(text);
	}

	/** A part of the bound texture. */
	public void b(int x, int y, int u, int v, int width, int height) {
	}
}
