/*
 * The mod's start, called once by the game when the server starts: it marks the run as the
 * dedicated server, creates the blocks, registers the mod's commands, loads the sign data and the
 * assignments (converting the old single assignment), opens the server window when the game runs
 * with one, and starts the maintenance thread.
 */
package veltavel.server;

import veltavel.Blocks;
import veltavel.RuntimeSettings;
import veltavel.server.gui.servergui.EduServerGui;

import net.minecraft.server.MinecraftServer;

public class EduServerStart {

	public static void start(MinecraftServer server) {
		// Set first: the server paths depend on it.
		RuntimeSettings.setMP(true);
		Blocks.createBlocks();

		server.G().a(new EduCmdBuild());
		server.G().a(new EduCmdAssignments());

		EduServerSignHelper.loadSignDataToMap();
		EduAssignmentHelper.loadAssignmentData();
		EduAssignmentHelper.convertOldAssignment();

		if (server.hasGui) {
			EduServerGui.open();
		}

		new EduServerThread();
	}
}
