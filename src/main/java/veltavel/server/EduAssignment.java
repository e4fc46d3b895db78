package veltavel.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.MinecraftServer;

import unnamed.jv;

public class EduAssignment {

	/** id of an assignment, also does represent the position of the assignment in saved file*/
	public int id;
	/** id of an assignment, does not represent the position of the assignment in saved file*/
	int displayId;
	public String title = "";
	public String description = "";
	/** a list of all users who have completed this assignment */
	public ArrayList<String> completersList = new ArrayList<String>();
	


	/** Constructor used to build a new assignment object from data with a comma separated completers string<br> i.e. "bob,alice,kid" 
	 * @param id id of an assignment, also does represent the position of the assignment in saved file
	 * @param title
	 * @param description
	 * @param completersData all users who have completed this assignment, separated by "," (spaces around it are dropped)
	 */
	public EduAssignment(int id, int displayId, String title, String description, String completersData) {
		this.id = id;
		this.displayId = displayId;
		this.title = title;
		this.description = description;
		getCompletersFromStringToList(completersData);
	}


	/** Helper method*/
	private void getCompletersFromStringToList(String completersData) {
		if(completersData == null) {	return;	}
		if(completersData.isEmpty())	{	return;	}
		String[] userList = completersData.split("\\s*,\\s*");
		this.completersList = new ArrayList<String>(Arrays.asList(userList));
	}


	/** @return completers who are currently on the server as a string with ", " as separator*/
	public String getCompletersAsString(){
		String completers = "";
		List<String> allPlayerNameList = new ArrayList<String>();
		for(Object player : MinecraftServer.F().eduGetServerConfigManager().a_2) {
			allPlayerNameList.add(((jv)player).bu);
		}		
		for(String comp : completersList) {
			if(allPlayerNameList.contains(comp)){
				completers += comp + ", ";
			}
		}
		
		return completers;
	}

	
}
