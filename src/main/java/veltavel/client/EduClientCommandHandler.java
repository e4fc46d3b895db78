/*
 * Parses a space-separated command string whose second token selects a client-side action and
 * whose later tokens are that action's arguments. The action is applied to the shared
 * EduClientSettings and EduClientTemp singletons or to the atv instance given at construction. The
 * constructor only splits the text, so handleCommand must be called to act on it. It returns false
 * for too few tokens or an unknown subcommand, telling the caller the string was not handled here.
 */
package veltavel.client;

import veltavel.Debug;
import veltavel.blocks.EduBlockStore;

import org.lwjgl.input.Keyboard;

import unnamed.atv;
import unnamed.bv;
import unnamed.cv;

public class EduClientCommandHandler
{
    String[] commands;
    atv mc;

    public EduClientCommandHandler(String command, atv minecraft)
    {
        mc = minecraft;
        // Splitting on a single space means two spaces in a row yield an empty token, which shifts
        // every later argument by one.
        commands = command.split(" ");
        if (commands.length < 2)
        {
            return;
        }
    }

    public boolean handleCommand()
    {
        if (commands.length < 2)
        {
            return false;
        }

        // Any exception is printed and still reported as handled (true), so malformed known
        // commands end here. Examples are "x clientBuildfillpos 1 2", which throws
        // ArrayIndexOutOfBoundsException on commands[4], or a non-numeric coordinate, which throws
        // NumberFormatException.
        try
        {
            if (!executeCommand())
            {
                return false;
            }

            return true;
        }
        catch (Exception exception)
        {
            System.out.println(exception);
            exception.printStackTrace();
        }
        
        return true;
    }

    private boolean executeCommand() throws Exception
    {
        // commands[0] is never read. Only the subcommand name is compared case-insensitively; most
        // argument checks below use case-sensitive equals.
        String compareText = commands[1];
        
        if (compareText.equalsIgnoreCase("clientLogin"))
        {
            cmd_login(commands[2], commands[3]);
        }
        else if (compareText.equalsIgnoreCase("clientBuildfill"))
        {
            cmd_buildFill(commands[2]);
        }
        else if (compareText.equalsIgnoreCase("clientBuildfillpos"))
        {
            cmd_buildFirstFillPosSelected(Integer.parseInt(commands[2]), Integer.parseInt(commands[3]), Integer.parseInt(commands[4]), Integer.parseInt(commands[5]));
        }
        else if(compareText.equalsIgnoreCase("clientOpenDialogGuiSettings")){
        	cmd_openDialogBlockSettingsGUI(commands[2], Integer.parseInt(commands[3]), Integer.parseInt(commands[4]), commands[5]);
        }
        else if(compareText.equalsIgnoreCase("clientOpenTeleportGuiSettings")){
        	cmd_openTeleportBlockSettingsGUI(commands[2], Integer.parseInt(commands[3]), Integer.parseInt(commands[4]), commands[5]);
        }
        else if(compareText.equalsIgnoreCase("clientTeleportactivated")){
        	cmd_teleportActivated();
        }
        else if(compareText.equalsIgnoreCase("clienthomeblocklocation")){
        	// Only the exact token NO_HOME clears the home location; anything else must be four
        	// integers.
        	if(commands[2].equals("NO_HOME")){
        		Debug.printDebug("NO_HOME");
        		EduClientSettings.getS().clientPlayerSettings.setHomeLocation(null);
        	}else{
        		Debug.printDebug("SETTING HOME");
        		cmd_setHomeCoordinates(Integer.parseInt(commands[2]), Integer.parseInt(commands[3]), Integer.parseInt(commands[4]), Integer.parseInt(commands[5]));        		
        	}
        }
        else if(compareText.equalsIgnoreCase("changeinventoryslot")){
        	// The parsed slot number is written without any range check.
        	mc.h.bn.c = Integer.parseInt(commands[2]);
        }
        else if(compareText.equalsIgnoreCase("worldedit_location_reset")){
        	EduClientTemp.getS().worldeditSelectedBlocks=null;
        }
        else if(compareText.equalsIgnoreCase("we_selection")){
        	// Two corners are read from six integers, start x y z and then end x y z. After
        	// worldedit_location_reset the selection is null, so readers of
        	// worldeditSelectedBlocks have to allow for that.
        	EduBlockStore start = new EduBlockStore(Integer.parseInt(commands[2]), Integer.parseInt(commands[3]), Integer.parseInt(commands[4]), 0, 0, 0);
        	EduBlockStore end = new EduBlockStore(Integer.parseInt(commands[5]), Integer.parseInt(commands[6]), Integer.parseInt(commands[7]), 0, 0, 0);
        	
        	EduClientTemp.getS().worldeditSelectedBlocks=EduClientFunctions.getS().getAreaOfBlocks(mc.h, start, end);
        }
        else if(compareText.equalsIgnoreCase("freeze_player")){
        	// Only the exact lowercase "true" freezes; "TRUE" or any other text unfreezes.
        	// Restrictive notices here and below use the red §c prefix, permissive ones the dark
        	// green §2.
        	EduClientSettings.getS().clientPlayerSettings.setFreezed(commands[2].equals("true"));
        	if(commands[2].equals("true")){
        		mc.h.a(cv.d("§c"+bv.a().a("EduClientCommandHandler.YouHaveBeenFreezed")));
        	}else{
        		mc.h.a(cv.d("§2"+bv.a().a("EduClientCommandHandler.YouHaveBeenUnFreezed")));
        	}
        }
        else if(compareText.equalsIgnoreCase("mute_player")){
        	EduClientSettings.getS().clientPlayerSettings.setMuted(commands[2].equals("true"));
        	if(commands[2].equals("true")){
        		mc.h.a(cv.d("§c"+bv.a().a("EduClientCommandHandler.YouHaveBeenMuted")));
        	}else{
        		mc.h.a(cv.d("§2"+bv.a().a("EduClientCommandHandler.YouHaveBeenUnMuted")));
        	}
        }
        else if(compareText.equalsIgnoreCase("build_mode")){
        	EduClientSettings.getS().clientBuildSettings.setIsPlayerAllowedToUseBuildMode(commands[2].equals("true"));
        	if(commands[2].equals("true")){
        		mc.h.a(cv.d("§2"+bv.a().a("EduClientCommandHandler.YouHaveBeenAllowedBuildTools")));
        	}else{
        		mc.h.a(cv.d("§c"+bv.a().a("EduClientCommandHandler.YouHaveBeenDisallowedBuildTools")));
        		// Build mode is only toggled while isPlayerBuildMode() is true, so a disallowed
        		// player who is not in build mode is left as is.
        		if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildMode()){
        			EduAdminGuiBuildTools.commandToggleBuildMode(mc.h, mc);
        		}
        	}
        }
        else
        {
            return false;
        }
        return true;
    }

    private void cmd_login(String cmdGroup, String value)
    {
        // An unknown group is ignored silently, and the command still counts as handled.
        if (cmdGroup.equalsIgnoreCase("alias"))
        {
            EduClientSettings.getS().clientPlayerSettings.setPlayerAlias(value);
        }
        else if(cmdGroup.equalsIgnoreCase("serverLanguage")){
        	EduClientSettings.getS().serverSettings.setServerLanguage(value);
        }
        else if(cmdGroup.equalsIgnoreCase("isAdmin")){
        	EduClientSettings.getS().isAdmin = value.equals("true");
        	if(EduClientSettings.getS().isAdmin){
        		String adminMenuKeyName = Keyboard.getKeyName(mc.u.keyBindEduGuiLastAdminMenu.d);
        		// Key code 0 is LWJGL's code for no key, so the hint is only shown when a key is
        		// actually bound.
        		if(mc.u.keyBindEduGuiLastAdminMenu.d!=Keyboard.KEY_NONE){
        			mc.h.a(bv.a().a("EduHooks.press")+" "+adminMenuKeyName+" "+bv.a().a("EduHooks.keybindLastAdminMenu"));
        		}
        	}
        }
    }

    private void cmd_buildFill(String value)
    {
        // Values other than true or false, in any letter case, change nothing. On false, the
        // stored first fill position is also zeroed so no earlier first position remains.
        if (value.equalsIgnoreCase("true"))
        {
            EduClientSettings.getS().clientBuildSettings.setPlayerBuildFillEnabled(true);
        }
        else if (value.equalsIgnoreCase("false"))
        {
            EduClientSettings.getS().clientBuildSettings.setPlayerBuildFillEnabled(false);
            EduClientTemp.getS().firstFillBlock.x = 0;
            EduClientTemp.getS().firstFillBlock.y = 0;
            EduClientTemp.getS().firstFillBlock.z = 0;
            EduClientTemp.getS().firstFillBlock.blockID = 0;
        }
    }

    private void cmd_openDialogBlockSettingsGUI(String message, int x, int y, String changeable)
    {
        // The last argument counts as true only for "true", in any letter case.
        mc.a(new EduDialogMessageGuiSettings(message, x, y, changeable.equalsIgnoreCase("true")));
    }

    private void cmd_openTeleportBlockSettingsGUI(String targetDim, int targetX, int targetY, String changeable)
    {
        mc.a(new EduTeleportGuiSettings(targetDim, targetX, targetY, changeable.equalsIgnoreCase("true")));
    }

    private void cmd_buildFirstFillPosSelected(int x, int y, int z, int blockID)
    {
        EduClientTemp.getS().firstFillBlock.x = x;
        EduClientTemp.getS().firstFillBlock.y = y;
        EduClientTemp.getS().firstFillBlock.z = z;
        EduClientTemp.getS().firstFillBlock.blockID = blockID;
    }
    
    private void cmd_teleportActivated(){
        EduClientTemp.getS().isTeleporting = true;
    }
    
    private void cmd_setHomeCoordinates(int x, int y, int z, int dim){
    	// The location is stored as one dot-joined string, so 10, 64, -5, 0 becomes "10.64.-5.0".
    	EduClientSettings.getS().clientPlayerSettings.setHomeLocation(x+"."+y+"."+z+"."+dim);
    }
}
