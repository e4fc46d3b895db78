/*
 * Dispatches the "eduassignments" command by its first argument to assignment actions, and replies
 * to the caller with tagged byte strings built from EduAssignmentHelper's list. The listing and
 * view replies separate fields with "<te>", "<|>", "<id>", "<de>" and "<co>" markers, so a client
 * parsing them depends on this exact order. Add and remove broadcast a refresh through the helper,
 * toggle refreshes only the caller, and modify sends nothing. None of the operations saves to
 * file.
 */
package veltavel.server;

import java.util.ArrayList;

import net.minecraft.server.MinecraftServer;

import unnamed.ay;
import unnamed.ea;
import unnamed.hn;
import unnamed.jv;

public class EduCmdAssignments extends EduCommandBase {

	@Override
	public String c() {	return "eduassignments";	}

	@Override
	public void handleEduCommand() throws EduExceptionParameterOutOfRange {

		// Argument 0 picks the operation, and the later arguments arrive as strings. A name that
		// matches no branch throws ay with a not-found message.
		String operation = getArgStr(0);

		if(operation.equals("openadminguiassignments")) {
			cmd_openAdminGuiAssignments(getCallerEntity(), getMcServer().eduGetServerConfigManager());
		}
		else if(operation.equals("openadminguieditorviewassignment")) {
			cmd_openAdminGuiViewOrEditAssignments(getCallerEntity(), getMcServer().eduGetServerConfigManager(), getArgStr(1));
		}
		else if(operation.equals("removeassignment")){
			cmd_removeAssignment(getCallerEntity(), getMcServer().eduGetServerConfigManager(), getArgStr(1));
		}
		else if(operation.equals("modifyassignment")){
			cmd_modifyAssignment(getCallerEntity(), getMcServer().eduGetServerConfigManager(), getArgStr(1), getArgStr(2), getArgStr(3));
		}
		else if(operation.equals("addassignment")){
			cmd_addAssignment(getCallerEntity(), getMcServer().eduGetServerConfigManager(), getArgStr(1), getArgStr(2));
		}
		else if(operation.equals("toggleassignmentcompleted")){
			cmd_toggleAssignmentCompleted(getCallerEntity(), getMcServer().eduGetServerConfigManager(), getArgStr(1));
		}
		else if(operation.equals("getassignmentcompleteamount")) {
			cmd_getAssignmentCompleteAmount(getCallerEntity(), getMcServer().eduGetServerConfigManager());
		}
		else throw new ay("This EDU user command was not found.");
	}
	
	
	private void cmd_openAdminGuiAssignments(jv player, hn serverConfigurationManager) {
		ArrayList<EduAssignment> assignments = EduAssignmentHelper.getAllAssignments();
		String assignmentData = "" ;
		String teachers = "";
		int studentAmount = 0;

		// Non-admins are only counted, while each admin's bu name is appended followed by a comma.
		for(int i = 0; i < MinecraftServer.F().eduGetServerConfigManager().a_2.size(); i++) {
			if( ((jv)MinecraftServer.F().eduGetServerConfigManager().a_2.get(i)).playerIsAdmin == false) {	studentAmount++; 	}
			else 																										teachers += ((jv)MinecraftServer.F().eduGetServerConfigManager().a_2.get(i)).bu + "," ;
		}
		
		// With no admin online, the field after "<te>" is a lone comma rather than empty.
		if(teachers.isEmpty()) teachers = ",";
		assignmentData = String.valueOf(studentAmount) + "<te>" + teachers; 

		if(assignments != null)
			for(EduAssignment assignment : assignments) {
				// For example, 2 students, admin "t1" and one assignment id 0 titled "Build" with
				// description "Make<br>" and online completer "s1" give
				// "2<te>t1,<|>Build<id>0<de>Make<br><co>s1, ".
				assignmentData += "<|>" + assignment.title + "<id>" + assignment.id + "<de>" + assignment.description + "<co>" + assignment.getCompletersAsString();
			}		
		player.a.b(new ea("VELTAVEL|assignmentlist" , assignmentData.getBytes()));
	}
	
	private void cmd_openAdminGuiViewOrEditAssignments(jv player, hn serverConfigurationManager , String assignmentId) {	
		ArrayList<EduAssignment> assignments = EduAssignmentHelper.getAllAssignments();
		String assignmentData = "" ;
		
		for(EduAssignment assignment : assignments) {
			// Parses the id on every pass, so once any assignment exists a non-numeric argument
			// throws NumberFormatException. If no id matches, nothing is sent.
			if(assignment.id == Integer.parseInt(assignmentId)){
				assignmentData = "<br>" + assignment.title + "<de>" + assignment.description + "<id>" + assignment.id;
				player.a.b(new ea( "VELTAVEL|assignmentdesc" , assignmentData.getBytes()));				
			}
		}				
	}

	private void cmd_removeAssignment(jv player, hn serverConfigurationManager, String assignmentId){
		// After the removal, the later ids shift down by one, and the list resent to the caller
		// carries the new ids.
		EduAssignmentHelper.removeAssignment(Integer.valueOf(assignmentId));
		// after removing the assignment, refresh gui
		cmd_openAdminGuiAssignments(player, serverConfigurationManager);
	}
	
	private void cmd_modifyAssignment(jv player, hn serverConfigurationManager, String assignmentId, String assignmentTitle, String assignmentDescription) {
		// Stores title and description as given, without the "<br>" wrapping the GUI path applies.
		EduAssignmentHelper.modifyAssignment(Integer.parseInt(assignmentId), assignmentTitle, assignmentDescription);
	}

	private void cmd_addAssignment(jv player, hn serverConfigurationManager, String assignmentTitle, String assignmentDescription) {
		// Passes refresh true, so every client is told to refresh after the add.
		EduAssignmentHelper.addAssignment(assignmentTitle, assignmentDescription, "" , true);
	}

	/** toggle assignment state between complete and not complete */
	private void cmd_toggleAssignmentCompleted(jv player, hn serverConfigurationManager, String id) {
		// Admins skip the toggle but still get the refresh and the resent list.
		if(player.playerIsAdmin == false) {
			if(EduAssignmentHelper.isUserCompleted(player.bu , Integer.valueOf(id)) ) {
				EduAssignmentHelper.removeCompleter(Integer.valueOf(id), player.bu);
			}
			else {
				EduAssignmentHelper.addCompleter(Integer.valueOf(id), player.bu);
			}			
		}
		EduAssignmentHelper.refreshAssignmentForPlayer(player);
		cmd_openAdminGuiAssignments(player,serverConfigurationManager);
	}
	
	/** sends the player's amount of completed assignments and the total amount, as "completed/total" */  
	private void cmd_getAssignmentCompleteAmount(jv player, hn serverConfigurationManager) {
		// Only non-admins get a reply. For example, 2 of 5 assignments completed is sent as "2/5".
		if(player.playerIsAdmin == false) {
			String assignmentData = String.valueOf(EduAssignmentHelper.getCompletedAssignmentAmount(player));
			assignmentData += "/" + EduAssignmentHelper.getAllAssignments().size();
			player.a.b(new ea("VELTAVEL|asscompamount" , assignmentData.getBytes()));
		}
	}


}
