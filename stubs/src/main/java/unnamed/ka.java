/* Stand-in for the game (patched Minecraft 1.6.4), not the game: a player's net handler on the server: packets sent to the client are kept in sent, a kick in kickReason. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import veltavel.packets.EduPacketAssignment;

public class ka extends ez {
	public final List<ey> sent = new ArrayList<ey>();
	public String kickReason;

	public void b(ey packet) {
		sent.add(packet);
	}

	public void c(String reason) {
		kickReason = reason;
	}

	@Override
	public void handleAssignment(EduPacketAssignment packet) {
		packet.handleOnServer();
	}
}
