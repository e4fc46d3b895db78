/*
 * Starts itself at maximum priority in the constructor. On its own thread it passes the save-all
 * command constant, once, to the handler returned by serverInstance.G(), and then ends.
 */
package veltavel.server;

import veltavel.common.EduCommandEnums;

import unnamed.is;

public class EduThreadSaveMap extends Thread {

    private is serverInstance;

    public EduThreadSaveMap(is dedicatedServer) {
        serverInstance = dedicatedServer;
        setPriority(MAX_PRIORITY);
        // start thread
        start();
    }

    @Override
    public void run() {
        executeCommandInServer(EduCommandEnums.ORIG_CMD_SERVERSAVEALL);
    }

    private void executeCommandInServer(String cmd) {
        serverInstance.G().a(serverInstance, cmd);
    }
}
