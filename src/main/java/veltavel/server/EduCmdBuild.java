/*
 * Dispatches the "edubuild" command by its first argument to build settings held in the caller's
 * playerabilities, and to undo operations that write stored blocks back into the world. A boolean
 * argument counts as true only when its text is exactly "true". The three undo commands follow one
 * pattern. Each takes up to a requested number of containers from its own undo list and restores
 * every block in each one. It then reports how many containers remain, or stops early with a red
 * message when the list runs out.
 */
package veltavel.server;

import veltavel.blocks.EduBlockContainer;
import veltavel.blocks.EduBlockStore;

import net.minecraft.server.MinecraftServer;

import unnamed.ay;
import unnamed.jv;

public class EduCmdBuild extends EduCommandBase {

	@Override
	public String c() {	return "edubuild";	}
	
	@Override
	public void handleEduCommand() throws EduExceptionParameterOutOfRange {
		
		// The undo branches read their count with getArgIntDef(1, 1), while place and digamount
		// read argument 1 with getArgInt.
		String operation = getArgStr(0);
		
		if(operation.equals("place")) {	cmd_setPlayerPlaceAmount(getCallerEntity(), getArgInt(1));}
		else if(operation.equals("digamount")) {	cmd_setPlayerDigAmount(getCallerEntity(), getArgInt(1));}
		else if(operation.equals("newbuildmodeactivated")) {	cmd_setBuildModeStateForPlayer(getCallerEntity(), getArgStr(1).equals("true"));}
		else if(operation.equals("buildfill")) {	cmd_setFillModeStateForPlayer(getCallerEntity(), getArgStr(1).equals("true"), getArgStr(2).equals("true") );}
		
		else if(operation.equals("undoplace")) {	cmd_undoPlayerBlockPlace(getMcServer(), getCallerEntity(), getArgIntDef(1,1));}
		else if(operation.equals("undodig")) {	cmd_undoPlayerBlockDig(getMcServer(), getCallerEntity(), getArgIntDef(1,1));}
		else if(operation.equals("undofill")) {	cmd_undoPlayerFill(getMcServer(), getCallerEntity(), getArgIntDef(1,1));}
		
		else throw new ay("Passed EDU build command was not found.");
	}
	
	private void cmd_setPlayerPlaceAmount(jv player, int amount) {
		// The text returned by setPlaceBlocksAmount goes straight back to the caller as the reply.
		sendMsgToCaller(player.playerabilities.setPlaceBlocksAmount(amount));
	}
	
	private void cmd_setPlayerDigAmount(jv player, int amount) {
		sendMsgToCaller(player.playerabilities.setDigBlocksAmount(amount));		
	}
	
	private void cmd_setBuildModeStateForPlayer(jv player , boolean activated) {
		// Only sets the flag; unlike fill mode, it sends no client message and no reply.
		player.playerabilities.newBuildModeActivated = activated;
	}
	
	private void cmd_setFillModeStateForPlayer(jv player, boolean state, boolean sendMsg) {
		// Both branches tell the player's client with "clientBuildfill true" or "false". Disabling
		// also clears the collected fill block locations, so a later enable starts empty. sendMsg
		// only controls the coloured reply, "§2" green or "§c" red.
		if(state) {
			player.playerabilities.fillEnabled = true;
			player.sendEduServerMessage("clientBuildfill true");
			if(sendMsg) sendMsgToCaller("§2" + tr("EduCommandHandler.fillEnabled"));
		}
		else {
			player.playerabilities.fillEnabled = false;
			player.playerabilities.fillBlockLocations.getBlockList().clear();
			player.sendEduServerMessage("clientBuildfill false");
			if(sendMsg) sendMsgToCaller("§c" + tr("EduCommandHandler.fillDisabled"));
		}
	}
	
	private void cmd_undoPlayerBlockPlace(MinecraftServer minecraftServer, jv player, int undoableBlockAmount) {
		// change block in world with block store class.
		for(int k = 0; k < undoableBlockAmount; k++){
			// if list is empty, then do nothing and return
			if(getCallerEntity().playerabilities.undoPlaceList.getUndoListSize() == 0) {
				this.sendMsgToCaller("§c" + tr("EduCommandHandler.undoPlaceListEmpty"));
				return;
			}
			
			// Each pass restores one container from getLastContainerFromUndoListAndRemove, calling
			// f with each block's position, blockID, meta and 2. Asking for 3 with 2 entries
			// restores both. The third pass then finds the list empty, sends the empty message and
			// returns without the completion message.
			EduBlockContainer curBlock = getCallerEntity().playerabilities.undoPlaceList.getLastContainerFromUndoListAndRemove();
			for(int i = 0; i < curBlock.getBlockList().size(); i++) {
				EduBlockStore loopBlock = curBlock.getBlockList().get(i);
				minecraftServer.getWorldManager(loopBlock.dimension).f(loopBlock.x, loopBlock.y, loopBlock.z, loopBlock.blockID, loopBlock.meta, 2);
			}
		}
		// Reports the entries left after the loop, e.g. 5 entries undone by 2 leave 3.
		this.sendMsgToCaller("§2" + tr("EduCommandHandler.undoPlaceCompleted") + " " + getCallerEntity().playerabilities.undoPlaceList.getUndoListSize() + " " + tr("EduCommandHandler.undoesLeft"));
	}
	
	private void cmd_undoPlayerBlockDig(MinecraftServer minecraftServer, jv player, int undoableBlockAmount) {
		// change block in world with block store class.
		for(int k = 0; k < undoableBlockAmount; k++){		
			if(getCallerEntity().playerabilities.undoDigList.getUndoListSize() == 0) {
				this.sendMsgToCaller("§c" + tr("EduCommandHandler.undoDigListEmpty"));
				return;
			}
			// The same steps as undo place, on undoDigList. getCallerEntity() is the same player
			// that handleEduCommand passes in.
			EduBlockContainer curBlock = getCallerEntity().playerabilities.undoDigList.getLastContainerFromUndoListAndRemove();
			for(int i = 0; i < curBlock.getBlockList().size(); i++) {
				EduBlockStore loopBlock = curBlock.getBlockList().get(i);
				minecraftServer.getWorldManager(loopBlock.dimension).f(loopBlock.x, loopBlock.y, loopBlock.z, loopBlock.blockID, loopBlock.meta, 2);
			}
		}
		this.sendMsgToCaller("§2" + tr("EduCommandHandler.undoDigCompleted") + " " + getCallerEntity().playerabilities.undoDigList.getUndoListSize() + " " + tr("EduCommandHandler.undoesLeft"));
	}
	
	private void cmd_undoPlayerFill(MinecraftServer minecraftServer, jv player, int undoableBlockAmount) {
		// change block in world with block store class.
		for(int k = 0; k < undoableBlockAmount; k++){	
			if(getCallerEntity().playerabilities.undoFillList.getUndoListSize() == 0) {
				this.sendMsgToCaller("§c" + tr("EduCommandHandler.undoFillListEmpty"));
				return;
			}
			// The same steps as undo place, on undoFillList.
			EduBlockContainer curBlock = getCallerEntity().playerabilities.undoFillList.getLastContainerFromUndoListAndRemove();
			for(int i = 0; i < curBlock.getBlockList().size(); i++) {
				EduBlockStore loopBlock = curBlock.getBlockList().get(i);
				minecraftServer.getWorldManager(loopBlock.dimension).f(loopBlock.x, loopBlock.y, loopBlock.z, loopBlock.blockID, loopBlock.meta, 2);
			}
		}
		this.sendMsgToCaller("§2" + tr("EduCommandHandler.undoFillCompleted") + " " + getCallerEntity().playerabilities.undoFillList.getUndoListSize() + " " + tr("EduCommandHandler.undoesLeft"));
	}

}
