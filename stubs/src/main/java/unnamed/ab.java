/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the server's command manager: registered commands run by name; any other line is only noted. */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ab {
	private final Map<String, z> commands = new HashMap<String, z>();
	/** Lines of commands that are not registered here (the game's own, such as save-all). */
	public final List<String> otherCommands = Collections.synchronizedList(new ArrayList<String>());

	public void a(z command) {
		commands.put(command.c(), command);
	}

	public boolean isRegistered(String name) {
		return commands.containsKey(name);
	}

	public int a(ad sender, String line) {
		String[] parts = (line.startsWith("/") ? line.substring(1) : line).split(" ");
		z command = commands.get(parts[0]);
		if (command == null) {
			otherCommands.add(String.join(" ", parts));
			return 0;
		}
		try {
			command.b(sender, Arrays.copyOfRange(parts, 1, parts.length));
			return 1;
		} catch (ay e) {
			if (sender instanceof uf) {
				((uf) sender).a(cv.d("\u00a7c" + e.getMessage()));
			}
			return 0;
		}
	}
}
