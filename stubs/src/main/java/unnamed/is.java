/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the dedicated server; commands queued for its console are kept in queued. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class is extends MinecraftServer {
	public final List<String> queued = new ArrayList<String>();

	public void a(String line, ad sender) {
		queued.add(line);
	}
}
