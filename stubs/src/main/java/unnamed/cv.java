/* Stand-in for the game (patched Minecraft 1.6.4), not the game: a chat message component. */
package unnamed;

public class cv {
	private final String text;

	private cv(String text) {
		this.text = text;
	}

	public static cv d(String text) {
		return new cv(text);
	}

	@Override
	public String toString() {
		return text;
	}
}
