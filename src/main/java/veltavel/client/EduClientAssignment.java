/*
 * Holds one assignment on the client and compares its completer and teacher names with the entries
 * reached through atv.w().h.a.c. Names arrive as comma-separated strings and are split into lists
 * once in the constructor. The two query methods then return comma-joined subsets of those
 * entries.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.atv;
import unnamed.bdj;

public class EduClientAssignment {
	int id;
	int displayId;
	String title = "";
	String description = "";
	ArrayList<String> completersList = new ArrayList();
	ArrayList<String> teachersList = new ArrayList();
	String completersString = "";
	String teachersString = "";
	
	public EduClientAssignment(int id, int displayId, String title, String description, String completers, String teachers) {
		super();
		this.id = id;
		this.displayId = displayId;
		this.title = title;
		this.description = description;
		this.completersString = completers;
		getCompletersFromStringToList(completers);
		getTeachersFromStringToList(teachers);
	}

	/**
	 * Null or empty input leaves the default empty list. split drops trailing empty pieces but
	 * does not trim, so "p1,p2," gives [p1, p2], while "p1, p2" keeps " p2" with its space.
	 */
	private void getCompletersFromStringToList(String names) {
			if((names==null)||names.isEmpty()){
				return;
			}
			
			String[] completersArray = names.split("\\," );
			completersList = new ArrayList<String>(Arrays.asList(completersArray));
			
	}
	
	private void getTeachersFromStringToList(String names) {
		// A lone "," is skipped outright, though it would also split into no names.
		if((names==null)||names.isEmpty()||names.equals(",")){
			return;
		}
		
		String[] teachersArray = names.split("\\," );
		teachersList = new ArrayList<String>(Arrays.asList(teachersArray));
	}
	
	/**
	 * The result has a trailing comma: completers [p1, p3] with entries p1, p2, p3 yield "p1,p3,".
	 * No match gives "". Matching is exact and case-sensitive.
	 */
	public String getCompletersInServer(){
		String returnString = "";
		for(int i = 0; i < atv.w().h.a.c.size(); i++)
	    {
	        bdj player = (bdj)atv.w().h.a.c.get(i);
	    	if(completersList.contains(player.a)){
	    		returnString += player.a+",";
	    	}
	    }
		return returnString;
	}

	public String getNonCompletersInServer() {
		// For example, entries p1, p2 and t1, with completer p1 and teacher t1, return "p2,".
		String returnString = "";
		for(int i = 0; i < atv.w().h.a.c.size(); i++)
	    {
	        bdj player = (bdj)atv.w().h.a.c.get(i);
	    	// Teachers are never listed as non-completers
	    	if(!completersList.contains(player.a) && !teachersList.contains(player.a)){
	    		returnString+=player.a+",";
	    	}
	    }
		return returnString;
	}
	
	

}
