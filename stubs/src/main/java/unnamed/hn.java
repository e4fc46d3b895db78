/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the server's player list; chat and packets go to the players' own lists. */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the server's players in a_2 and op names in ops, which is checked against the lowercased
 * name; messages and packets go to each matching player's own lists.
 */
public class hn {
	public final List a_2 = new ArrayList();
	public final Set<String> ops = new HashSet<String>();

	public jv f(String name) {
		for (Object player : a_2) {
			if (((jv) player).bu.equalsIgnoreCase(name)) {
				return (jv) player;
			}
		}
		return null;
	}

	public boolean eduIsOp(String name) {
		return name != null && ops.contains(name.toLowerCase());
	}

	public String[] eduGetPlayerAliasList() {
		String[] names = new String[a_2.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = ((jv) a_2.get(i)).bu;
		}
		return names;
	}

	public void sendChatMessageToAllPlayers(String message) {
		for (Object player : a_2) {
			((jv) player).a(message);
		}
	}

	public void sendChatMessageToAllOps(String message) {
		for (Object player : a_2) {
			if (eduIsOp(((jv) player).bu)) {
				((jv) player).a(message);
			}
		}
	}

	public void a(ey packet) {
		for (Object player : a_2) {
			((jv) player).a.b(packet);
		}
	}

	public void sendPacketToPlayer(String name, ey packet) {
		jv player = f(name);
		if (player != null) {
			player.a.b(packet);
		}
	}
}
