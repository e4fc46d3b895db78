package veltavel.server;

import java.util.ArrayList;
import java.util.List;

import veltavel.packets.EduPacketEduStates;
import veltavel.server.gui.servergui.EduServerGui;

import net.minecraft.server.MinecraftServer;

import unnamed.ad;
import unnamed.arz;
import unnamed.bv;
import unnamed.cv;
import unnamed.is;
import unnamed.jv;
import unnamed.z;

public abstract class EduCommandBase extends z {

    protected String[] command;
    protected ad commandSender;

    public int a() {
        return 2;
    }

    @Override
    public void b(ad commandSender, String[] command) {
        this.command = command;
        this.commandSender = commandSender;
        try {
            handleEduCommand();
        } catch (EduExceptionParameterOutOfRange e) {
            sendMsgToCaller("\u00A7c" + e.getMessage());
            return;
        } catch (NumberFormatException e) {
            sendMsgToCaller("\u00A7c" + e.getMessage());
            return;
        } catch (Exception e) {
            sendMsgToCaller("\u00A7cUnknown error occurred while processing command: " + e.getMessage());
            return;
        } finally {
        	// Getting the server instance can throw exceptions
        	getMcServer().eduGetServerConfigManager().a(new EduPacketEduStates(true));
        	// If we are running the server gui - always start the timer for next notification after command is done.
        	if (EduServerGui.getServerGUI != null) {
        		EduServerGui.getServerGUI.startTimer();
        	}
		}
    }

    public boolean serverCalledCommand() {
        return this.commandSender instanceof MinecraftServer;
    }

    public abstract void handleEduCommand() throws EduExceptionParameterOutOfRange;

    /**
     * returns the usage key of the command
     */
    public String c(ad sender) {
        return "educommands." + c() + ".usage";
    }

    protected void sendMsgToCaller(String message) {

        if (serverCalledCommand()) {
            getMcServer().e(message);
        } else {
            getCallerEntity().a(cv.d(message));
        }

    }

    /**
     * Simply, sends a message to all the players in server
     */
    protected void sendChatMessageToAllPlayers(String s) {

        getMcServer().eduGetServerConfigManager().sendChatMessageToAllPlayers(s);

    }

    /**
     * Sends all Ops a message
     * 
     * @param senderName
     * @param message
     */
    protected void sendNoticeToOps(String senderName, String message) {

        getMcServer().eduGetServerConfigManager().sendChatMessageToAllOps("\u00A77" + senderName + message);
    }

    protected boolean isOp(String name) {

        if (getMcServer().eduGetServerConfigManager().eduIsOp(name)) {
            return true;
        }
        return false;
    }

    protected jv getCallerEntity() {
        return b(commandSender);
    }

    protected MinecraftServer getMcServer() {

        if (commandSender instanceof arz) {
            return MinecraftServer.F();
        }

        if (commandSender instanceof MinecraftServer) {
            return (MinecraftServer) commandSender;
        }

        return b(commandSender).b_5;
    }

    protected String getArgStrDef(int index, String defaultString) {
        String ret;
        try {
            ret = getArgStr(index);
        } catch (Exception e) {
            ret = defaultString;
        }

        return ret;

    }

    /**
     * Returns value of parameter or defaultValue if asking parameter not available
     * 
     * @param index Parameter index in command, starting from 0
     * @param defaultValue
     */
    protected int getArgIntDef(int index, int defaultValue) {
        int ret;
        try {
            ret = getArgInt(index);
        } catch (Exception e) {
            ret = defaultValue;
        }

        return ret;
    }

    /**
     * @param index Parameter index in command, starting from 0
     * @throws EduExceptionParameterOutOfRange
     */
    protected String getArgStr(int index) throws EduExceptionParameterOutOfRange {
        if (command.length <= index) {
            throw new EduExceptionParameterOutOfRange(c(), command, index + 1);
        }
        return command[index];
    }

    /**
     * NOTE: This always return number or exception!
     * 
     * @param index Parameter index in command, starting from 0
     * @throws EduExceptionParameterOutOfRange
     * @throws NumberFormatException
     */
    protected int getArgInt(int index) throws EduExceptionParameterOutOfRange, NumberFormatException {
        if (command.length <= index) {
            throw new EduExceptionParameterOutOfRange(c(), command, index + 1);
        }

        int returnValue = 0;
        try {
            returnValue = Integer.parseInt(command[index]);
        } catch (NumberFormatException e) {
            EduServerFunctions.printDebug();
            throw new NumberFormatException("Error: Could not convert this to integer: " + command[index]);
        }

        return returnValue;
    }

    /**
     * @return returns a list of the entities of the connected players.
     */
    public List<jv> getPlayerEntities() {

        // returns a list of the player names
        String[] playerlist = getMcServer().eduGetServerConfigManager().eduGetPlayerAliasList();

        // make a list for the players that will be returned
        List<jv> entityList = new ArrayList<jv>();

        // convert the names of the players in 
        // playerlist to the real entities 
        // and add to entityList
        for (int i = 0; i < playerlist.length; i++) {
            entityList.add(getMcServer().eduGetServerConfigManager().f(playerlist[i]));
        }

        return entityList;
    }

    /**
     * Hands the command to the server to be handled
     */
    protected void addServerCommand(String command)
    {
        try {
        	((is) getMcServer()).a(command, this.commandSender);
		} catch (Exception e) {
			System.out.println("could not send command for server to be handled: " + e);
			e.printStackTrace();
		}
    }

    protected boolean areTherePlayersInServer() {
        return getPlayerEntities().size() > 0;
    }

    protected String tr(String key) {
        return bv.a().a(key);
    }
}
