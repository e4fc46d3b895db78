/*
 * Shows the server's state in the server GUI as a coloured icon with text. updateStatus maps the
 * server's state to a status code, and setStatus changes the icon and text only when that code
 * changes. The GUI updates return silently while EduServerGui.getServerGUI is null, so calls
 * before the GUI exists are dropped. EduServerThread calls updateStatus every five seconds.
 */
package veltavel.server;

import javax.swing.ImageIcon;

import veltavel.global.icons.IconFactory;
import veltavel.server.gui.servergui.EduServerGui;

import net.minecraft.server.MinecraftServer;

import unnamed.bv;

public class EduServerStatusHelper {
    /**
     * -1 matches none of the status codes, so the first setStatus call always takes effect.
     */
    private static int currentStatus = -1;
    private static ImageIcon currentImage = null;
    public static final int STATUS_BUSY = 0;
    public static final int STATUS_LAG = 1;
    public static final int STATUS_OK = 2;
    public static ImageIcon imageRed;
    public static ImageIcon imageYellow;
    public static ImageIcon imageGreen;
    /**
     * When true, updateStatus always reports busy.
     */
    public static boolean manualFlag = false;
    public static boolean startUp = true;
    public static boolean startUpSecondCall = false;

    static {
        // If loading the icons fails, the exception is swallowed and the images stay null, so the
        // label would get a null icon.
        try {
            imageRed = new ImageIcon(EduServerStatusHelper.class.getResource(IconFactory.getServerIconPath("ball_red.png")));
            imageYellow = new ImageIcon(EduServerStatusHelper.class.getResource(IconFactory.getServerIconPath("ball_yellow.png")));
            imageGreen = new ImageIcon(EduServerStatusHelper.class.getResource(IconFactory.getServerIconPath("ball_green.png")));
        }
        catch (Exception e){

        }
    }

    public static void setStatus(int status) {
        // A repeated status returns here, so the text is not set again.
        if (currentStatus == status) {
            return;
        }

        currentStatus = status;

        if (currentStatus == STATUS_OK) {
            setStatusImage(imageGreen);
            setCurrentTaskText(bv.a().a("EduServerStatusHelper.ServerReady"));
        } else if (currentStatus == STATUS_LAG) {
            setStatusImage(imageYellow);
            setCurrentTaskText(bv.a().a("EduServerStatusHelper.ServerLag"));
        } else {
            // The busy branch changes only the icon and leaves the previous text in place.
            setStatusImage(imageRed);
        }
    }

    private static void setStatusImage(ImageIcon image) {
        if (EduServerGui.getServerGUI == null) {
            return;
        }

        // Compares by reference, which works because only the three shared icon objects are ever
        // passed in.
        if (currentImage == image) {
            return;
        }

        currentImage = image;
        EduServerGui.getServerGUI.serverStatusImageLabel.setIcon(currentImage);
    }

    public static void setCurrentTaskText(String txt) {
        if (EduServerGui.getServerGUI == null) {
            return;
        }
        EduServerGui.getServerGUI.serverStatusImageLabel.setText(txt);
    }

    public static void updateStatus() {
        // Reports ready only when MinecraftServer.F().d is null and manualFlag is false;
        // updateStatus itself never selects STATUS_LAG.
        if (MinecraftServer.F().d == null && !manualFlag) {
            setStatus(STATUS_OK);
        } else {
            setStatus(STATUS_BUSY);
        }
    }
}
