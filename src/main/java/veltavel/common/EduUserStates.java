/*
 * Keeps an in-memory list of EduUserStateEntry records looked up by username, and converts the
 * list to and from one string by joining each entry's own serialized form with '/' separators.
 * Entry text therefore cannot contain '/' without being split apart on load.
 */
package veltavel.common;

import java.util.ArrayList;
import java.util.List;

public class EduUserStates {
	private List<EduUserStateEntry> users = new ArrayList<EduUserStateEntry>();
	
	public EduUserStates(){
		
	}
	
	public void addUserToList(EduUserStateEntry userState){
		this.users.add(userState);
	}
	
	/**
	 * Only the first entry with this username is removed; any duplicates added through
	 * addUserToList stay.
	 */
	public void removeUserFromList(String username){
		EduUserStateEntry entryToBeRemoved = null;
		
		for(EduUserStateEntry entry : this.users){
			if(entry.getUsername().equals(username)){
				entryToBeRemoved =entry;
				break;
			}
		}
		
		if(entryToBeRemoved != null){
			this.users.remove(entryToBeRemoved);
		}
	}
	
	public String getDataAsString(){
		String userData = "";
		
		for(EduUserStateEntry user : this.users){
			// Every entry is followed by '/': two users give A/B/, and split drops the trailing
			// empty piece.
			userData += user.getDataAsString() + "/";
		}
		
		return userData;
	}
	
	/**
	 * Parsed entries are appended without clearing the list, so loading twice duplicates users; a
	 * piece that fails to parse is logged and skipped.
	 */
	public void getDataFromString(String data){
		String[] userData = data.split("/");
	
		for(int i = 0; i < userData.length; i++){
			try{
				if(userData[i] != null && !userData[i].isEmpty()){
					this.users.add(EduUserStateEntry.createUserFromString(userData[i]));
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	public EduUserStateEntry getUserStatesWithName(String username){
		for(EduUserStateEntry user : this.users){
			if(user.getUsername().equals(username)){
				return user;
			}
		}
		return null;
	}
	
	/**
	 * Returns the live backing list, so changes made by callers change this object.
	 */
	public List getUsers(){
		return this.users;
	}
}
