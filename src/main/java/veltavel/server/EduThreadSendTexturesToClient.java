/*
 * Sends a world's texture archive to one player on a separate low-priority thread that the
 * constructor starts. run checks the file and optionally waits 1.5 s. It then sends a "start"
 * message, a run of "data" messages carrying chunks of up to 28000 bytes, and an "end" message,
 * all through the b method of player.a. Any exception stops the transfer part-way and is printed.
 */
package veltavel.server;

import java.io.File;
import java.util.ArrayList;

import veltavel.global.tools.Datahandler;

import unnamed.ea;
import unnamed.jv;
import unnamed.ka;

public class EduThreadSendTexturesToClient extends Thread{

    private jv player;
    private File texturesFileLocation;
    private boolean waitBeforeSending;
    /**
     * Delay in milliseconds, used only when waitBeforeSending is true.
     */
    private long waitTime = 1500;

    public EduThreadSendTexturesToClient(jv player, File pathToTextures, boolean waitBeforeSendingPack)
    {
        this.player = player;
        this.texturesFileLocation=pathToTextures;
        this.setPriority(MIN_PRIORITY);
        this.waitBeforeSending = waitBeforeSendingPack;
        this.start();
    }

    @Override
    public void run()
    {
        try
        {
            ka netServerHandler = player.a;

            // A missing or unreadable file sends nothing, not even the start message. The bytes
            // are read again below, so a file changed between the two reads is sent as it is at
            // the second read.
            if (!texturesFileLocation.exists() || Datahandler.getBytesFromFile(texturesFileLocation)==null)
            {
                return;
            }
            // Wait a bit first if requested
            if (waitBeforeSending)
            {
                try{
                    Thread.sleep(waitTime);
                }
                catch (Exception e){
                }
            }

            // Send start
            ea event = new ea();
            // In data messages b holds the payload length, so the start and end messages carry 0
            // with no payload.
            event.b = 0;
            event.c = null;
            event.a = "VELTAVEL|textures start";
            netServerHandler.b(event);

            // Send texture bytes
            ArrayList<byte[]> textureBytes = divideByteArray(Datahandler.getBytesFromFile(texturesFileLocation), 28000);
            for (int i = 0; i < textureBytes.size(); i++)
            {
                event = new ea();
                event.a = "VELTAVEL|textures data";
                event.c = textureBytes.get(i);
                event.b = event.c.length;
                netServerHandler.b(event);

                try {
                    // Pauses 20 ms after every chunk, so three chunks add about 60 ms to the
                    // transfer.
                    Thread.sleep(20);
                } catch (Exception ex) {
                }
            }

            // Send end
            event = new ea();
            event.b = 0;
            event.c = null;
            event.a = "VELTAVEL|textures end";
            netServerHandler.b(event);
        }
        catch (Exception e)
        {
            System.out.println("Error sending texturepack for client: " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     *
     * Divides the given bytearray into smaller bytearrays which can be sent to the clients and processed.
     *
     * @param byteArray The bytes to divide
     * @param maxLenOfReturnArray The max length of each array in the returnarray
     * @return An arraylist of byte arrays
     */
    private ArrayList<byte[]> divideByteArray(byte[] byteArray, int maxLenOfReturnArray)
    {
        ArrayList<byte[]> returnArray = new ArrayList<byte[]>();
        ArrayList<Byte> loopArray = new ArrayList<Byte>();

        for (int i = 0; i < byteArray.length; i++) {
            if ((i%maxLenOfReturnArray)==0 && i!=0){
                //Construct byte array, and restart loopArray
                byte[] newBytes = new byte[loopArray.size()];
                for (int k = 0; k < loopArray.size(); k++){
                    newBytes[k] = loopArray.get(k);
                }
                returnArray.add(newBytes);
                loopArray.clear();
            }
            loopArray.add(byteArray[i]);
        }
        // add remaining bytes
        byte[] newBytes = new byte[loopArray.size()];
        for (int k = 0; k < loopArray.size(); k++){
            newBytes[k] = loopArray.get(k);
        }
        returnArray.add(newBytes);
        // Clear loop
        loopArray.clear();

        return returnArray;
    }

}
