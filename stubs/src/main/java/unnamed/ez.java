/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the base of net handlers; every packet kind has a handler that does nothing here. */
package unnamed;

import veltavel.packets.EduPacketAssignment;
import veltavel.packets.EduPacketEduStates;
import veltavel.packets.EduPacketQuizMessage;
import veltavel.packets.EduPacketRandomClient;
import veltavel.packets.EduPacketRandomServer;
import veltavel.packets.EduPacketUserStates;

public class ez {
	public void a(ea payload) {
	}

	public void a(dm chat) {
	}

	public void handleQuiz(EduPacketQuizMessage packet) {
	}

	public void handleRandomEduPacketClient(EduPacketRandomClient packet) {
	}

	public void handleRandomEduPacketServer(EduPacketRandomServer packet) {
	}

	public void handleUserStates(EduPacketUserStates packet) {
	}

	public void handleEduStates(EduPacketEduStates packet) {
	}

	public void handleAssignment(EduPacketAssignment packet) {
	}
}
