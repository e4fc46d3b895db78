/* Stand-in for the game (patched Minecraft 1.6.4), not the game: a player on the server, with the patched fields; text commands for its client are kept. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import veltavel.server.EduPlayerAbilities;

import net.minecraft.server.MinecraftServer;

public class jv extends uf {
	public final ka a = new ka();
	public MinecraftServer b_5;
	public boolean playerIsAdmin;
	public EduPlayerAbilities playerabilities = new EduPlayerAbilities();
	public final List<String> eduServerMessages = new ArrayList<String>();

	public jv(MinecraftServer server, String name) {
		b_5 = server;
		bu = name;
	}

	public void sendEduServerMessage(String text) {
		eduServerMessages.add(text);
	}
}
