/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the client's own player: chat and commands sent to the server are kept in sentChat, packets in sentPackets. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class bdi extends uf {
	public final bcw a = new bcw();
	public final ud bn = new ud();
	public abw q = new abw(true);
	public final List<String> sentChat = new ArrayList<String>();
	public final List<ey> sentPackets = new ArrayList<ey>();

	public bdi() {
		bu = "Player";
	}

	public void b(String message) {
		sentChat.add(message);
	}

	public void sendPacket(ey packet) {
		sentPackets.add(packet);
	}
}
