/*
 * Stand-in for the game (patched Minecraft 1.6.4), not the game: the client's net handler, with the players online in c.
 * Where the patched game hands server text commands and VELTAVEL| payloads to the mod, it calls the
 * mod's client command handler and payload handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import veltavel.client.EduClientCommandHandler;
import veltavel.client.EduClientPayloadHandler;

public class bcw extends ez {
	public final List c = new ArrayList();

	@Override
	public void a(ea payload) {
		if (payload.a.startsWith("VELTAVEL|")) {
			EduClientPayloadHandler.handlePayload(atv.w(), payload.a, payload.c);
		}
	}

	/** A text command from the server (jv.sendEduServerMessage); the game delivers it behind a first word of its own. */
	public boolean handleEduServerMessage(String text) {
		return new EduClientCommandHandler("edu " + text, atv.w()).handleCommand();
	}
}
