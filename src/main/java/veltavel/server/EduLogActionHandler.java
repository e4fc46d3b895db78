package veltavel.server;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import veltavel.global.tools.Datahandler;

import unnamed.aqz;

public class EduLogActionHandler {

    private ArrayList<String> actionBuffer = new ArrayList();
    private static EduLogActionHandler singleton;

    private EduLogActionHandler() {
        Datahandler.createFile(EduServerSettings.getS().pathMapLogFile);
    }

    /**
     *
     * @param username The entry name
     * @param ID The block type ID or answer
     * @param positionX x coordinate of the block
     * @param positionY y coordinate of the block
     * @param positionZ z coordinate of the block
     * @param flag The type of the logged action
     * @param timestamp Time of the action, current time if null
     * @param team
     */
    public void addLogEntry(String username, String ID, int positionX,
            int positionY, int positionZ, EduLogActionType flag, String timestamp, int team) {
        if (timestamp == null) {
            timestamp = new Timestamp(new Date().getTime()).toString();
        }
        // An answer with a comma or a quote is quoted, so the CSV line keeps its columns
        if (ID.contains(",") || ID.contains("\"")) {
            ID = "\"" + ID.replace("\"", "\"\"") + "\"";
        }
        String data = username + "," + ID + "," + positionX + ","
                + positionY + "," + positionZ + ","
                + flag.toString() + "," + timestamp + "," + team;
        actionBuffer.add(data);
    }

    public void pushChangesToFile() {

        List list = Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathMapLogFile);
        list.addAll(actionBuffer);
        Datahandler.writeLinesFromListToFile(EduServerSettings.getS().pathMapLogFile, list);
        this.actionBuffer.clear();
    }

    public void update(String username, aqz block, int x, int y, int z, EduLogActionType type, int team) {
        try {
            String time = new Timestamp(new Date().getTime()).toString();
            this.addLogEntry(username, Integer.toString(block.cF), x, y, z, type, time, team);
        } catch (Exception e) {
        }
    }

    public void update(String username, String answer, int x, int y, int z, EduLogActionType type, int team) {
        try {
            String time = new Timestamp(new Date().getTime()).toString();
            this.addLogEntry(username, answer, x, y, z, type, time, team);
        } catch (Exception e) {
        }
    }

    public void update(String username, String answer, String x, String y, String z, EduLogActionType type, int team) {
        try {
            String time = new Timestamp(new Date().getTime()).toString();
            this.addLogEntry(username, answer, Integer.parseInt(x), Integer.parseInt(y), Integer.parseInt(z), type, time, team);
        } catch (Exception e) {
        }
    }

    public static EduLogActionHandler getS() {
        if (singleton == null) {
            singleton = new EduLogActionHandler();
        }
        return singleton;
    }
}
