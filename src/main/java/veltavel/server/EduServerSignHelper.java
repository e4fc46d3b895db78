/*
 * Keeps sign text in memory, keyed by block coordinates and backed by the per-language sign
 * locations file. Each sign uses the keys "x.y.z_0" to "x.y.z_3" for its four lines and "x.y.z_b"
 * for a big-sign flag. loadSignDataToMap must run before lookups reflect the file. Changes stay in
 * memory until saveSignDataToFile, which EduServerThread calls every twenty seconds.
 */
package veltavel.server;

import java.io.File;
import java.util.HashMap;

import veltavel.global.tools.Datahandler;

public class EduServerSignHelper {

    /**
     * Starts empty and is replaced wholesale on each load.
     */
    private static HashMap<String, String> eduSignData = new HashMap<String, String>();

    public static void loadSignDataToMap() {
        File f = new File(EduServerSettings.getS().pathMapSignLocationsFile);
        if (!f.exists()) {
            Datahandler.createFile(EduServerSettings.getS().pathMapSignLocationsFile);
        }

        // Replaces the whole map, so unsaved in-memory changes are lost.
        eduSignData = (HashMap<String, String>) Datahandler.loadDataInMapFromFile(EduServerSettings.getS().pathMapSignLocationsFile, "=");
    }

    /**
     * For example, 1, 64, -3 checks "1.64.-3_0" to "1.64.-3_3"; a size flag alone does not count
     * as a sign.
     */
    public static boolean containsLocation(int x, int y, int z) {
        String location = Integer.toString(x) + "." + Integer.toString(y) + "." + Integer.toString(z) + "_";
        for (int i = 0; i < 4; i++) {
            if (eduSignData.containsKey(location + i)) {
                return true;
            }
        }

        return false;
    }

    public static void removeSign(int x, int y, int z) {
        String location = Integer.toString(x) + "." + Integer.toString(y) + "." + Integer.toString(z) + "_";
        for (int i = 0; i < 4; i++) {
            eduSignData.remove(location + i);
        }
        // Also drops the size flag, so no key for the location remains.
        eduSignData.remove(location + "b");
    }

    public static void saveSignDataToFile() {
        Datahandler.writeMapToFile(EduServerSettings.getS().pathMapSignLocationsFile, eduSignData, "=");

    }

    /**
     * Only the first four entries of data are stored. A shorter array throws
     * ArrayIndexOutOfBoundsException partway through, after the earlier lines are already stored.
     */
    public static void saveSignData(int x, int y, int z, String[] data) {
        String location = Integer.toString(x) + "." + Integer.toString(y) + "." + Integer.toString(z) + "_";
        for (int i = 0; i < 4; i++) {
            eduSignData.put(location + i, data[i]);
        }
    }

    /**
     * Reading has a side effect: a missing flag is recorded as false in the map and is written out
     * on the next save.
     */
    public static boolean getSignSize(int x, int y, int z) {
        String location = Integer.toString(x) + "." + Integer.toString(y) + "." + Integer.toString(z) + "_b";
        if (!eduSignData.containsKey(location)) {
            saveSignSize(x, y, z, false);
            return false;
        }

        // Any stored value other than exactly "true" reads as false.
        return eduSignData.get(location).equals("true");
    }

    public static void saveSignSize(int x, int y, int z, boolean bigSign) {
        String location = Integer.toString(x) + "." + Integer.toString(y) + "." + Integer.toString(z) + "_b";
        String bigSignString = bigSign ? "true" : "false";
        eduSignData.put(location, bigSignString);
    }

    /**
     * Missing lines come back as "", so the result always has four entries.
     */
    public static String[] getSignData(int x, int y, int z) {
        String location = Integer.toString(x) + "." + Integer.toString(y) + "." + Integer.toString(z) + "_";
        String[] data = new String[4];
        for (int i = 0; i < 4; i++) {
            if (!eduSignData.containsKey(location + i)) {
                data[i] = "";
            } else {
                data[i] = eduSignData.get(location + i);
            }
        }
        return data;
    }
}
