/* Stand-in for the game (patched Minecraft 1.6.4), not the game: a player; chat shown to the player is kept in chat. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class uf extends of implements ad {
	public String bu;
	public final List<String> chat = new ArrayList<String>();

	public String getName() {
		return bu;
	}

	public void a(String message) {
		chat.add(message);
	}

	public void a(cv message) {
		chat.add(message.toString());
	}
}
