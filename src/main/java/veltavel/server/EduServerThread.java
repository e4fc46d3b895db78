/*
 * A background thread that drives the server's periodic maintenance. The constructor lowers its
 * priority, captures the server object and starts it. run loops forever on five-second ticks: each
 * tick refreshes the GUI status, every fourth tick (20 s) flushes sign, log and assignment data,
 * and every twelfth tick (60 s) checks idle players. An exception inside a tick is printed and the
 * loop carries on.
 */
package veltavel.server;

import java.util.Iterator;

import veltavel.global.localization.Localization;

import net.minecraft.server.MinecraftServer;

import unnamed.jv;

public class EduServerThread extends Thread {

    /**
     * Tick length in milliseconds; the 20-second and 60-second intervals below are multiples of
     * it.
     */
    private static long waitTime = 5000;
    private int counter = 0;

    MinecraftServer server;

    public EduServerThread() {
        setPriority(MIN_PRIORITY);
        // Server-object
        server = MinecraftServer.F();
        // Starts in the constructor, so creating the object is enough to begin the loop.
        start();
    }

    @Override
    public void run() {

        while (true)
        {
            try {
                Thread.sleep(waitTime);

                counter++;

                // Update status
                EduServerStatusHelper.updateStatus();

                // Execute commands every 20 seconds
                if (counter % 4 == 0) {
                    executeAllDataCommands();
                }

                if (counter % 12 == 0) {
                    handleIdlePlayers();
                }

                // The counter is reset after the checks, which makes the intervals uneven at the
                // wrap. With a flush at 1000 and an idle check at 996, the next flush comes 5
                // ticks later (1001, then 1 to 4) and the next idle check comes 17 ticks later.
                if (counter > 1000)
                {
                    counter = 0;
                }
            }
            catch (Exception e)
            {
                System.out.println("Exception running EDU Thread: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks and handles idle players and teachers. This method should only be called every minute.
     */
    private void handleIdlePlayers() {
        // Walks every connected player; each player's idle count is advanced by updateIdleState
        // using six of its fields.
        Iterator iterator = MinecraftServer.a(this.server).a_2.iterator();

        while (iterator.hasNext()) {
            jv entityPlayer = (jv) iterator.next();
            entityPlayer.playerabilities.updateIdleState(entityPlayer.u, entityPlayer.v, entityPlayer.w, entityPlayer.B, entityPlayer.A, entityPlayer.bu);
            // Once the count reaches the configured interval the player is marked idle. Kicking,
            // when enabled, applies to students always and to ops only if the kick-ops setting is
            // also on.
            if (entityPlayer.playerabilities.getIdleCount() >= EduServerSettings.getS().settingsServerHandler.getSettingKickIdlePlayersInterval()) {
                // Captures the flag before it is set below, so logging happens only on the
                // transition into idle.
                boolean playerWasIdle = false;
                if (entityPlayer.playerabilities.isIdle) {
                    playerWasIdle = true;
                } else {
                    playerWasIdle = false;
                }
                entityPlayer.playerabilities.isIdle = true;
                boolean isOp = MinecraftServer.a(this.server).eduIsOp(entityPlayer.bu);

                // Kick them
                if (EduServerSettings.getS().settingsServerHandler.getSettingKickIdlePlayers()) {
                    if (!isOp) {
                        entityPlayer.a.c(Localization.getS().tr("EduserverThread.KickedForIdling"));
                        server.e("Idle player kicked from the server: " + entityPlayer.bu + " (student)");
                    } else if (isOp && EduServerSettings.getS().settingsServerHandler.getSettingKickIdleOps()) {
                        entityPlayer.a.c(Localization.getS().tr("EduserverThread.KickedForIdling"));
                        server.e("Idle player kicked from the server: " + entityPlayer.bu + (" (teacher)"));
                    }
                } else if (!playerWasIdle && EduServerSettings.getS().settingsServerHandler.getSettingLogIdlePlayers()) {
                    if (isOp) {
                        server.e("Idle player detected in the server: " + entityPlayer.bu + (" (teacher)"));
                    } else {
                        server.e("Idle player detected in the server: " + entityPlayer.bu + " (student)");
                    }
                }
            }
        }
    }

    /**
     * Write all sign data to a file.
     */
    private static void saveSignDataToFile() {
        EduServerSignHelper.saveSignDataToFile();
    }

    /**
     * Writes all the actions to a file.
     */
    private static void pushLogActionsToFile() {
        EduLogActionHandler.getS().pushChangesToFile();
    }

    /**
     * Save assignmentdata to file.
     */
    private static void saveAssignmentDataToFile() {
        EduAssignmentHelper.saveAssignmentDataToFile();
    }

    /**
     * This method executes all method including writeToFile operations.
     */
    public static void executeAllDataCommands() {
        // Save sign data
        saveSignDataToFile();
        // Execute all log actions
        pushLogActionsToFile();
        // Save assignmentdata
        saveAssignmentDataToFile();
    }


}
