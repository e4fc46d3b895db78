/*
 * Keeps the server's assignments in one static list, fills it from the file at pathAssignmentData
 * through Datahandler's iniGet keys, and writes it back with iniSet. The command handler and the
 * Swing admin dialogs both use this list. An id is a list position: addAssignment gives a new
 * entry the current size as its id, removeAssignment renumbers the rest afterwards, and
 * getCompleterAmount indexes the list by id, so these three must stay in step. Completion is
 * tracked by player name in each entry's completersList. No method here calls
 * saveAssignmentDataToFile, so changes stay in memory until it is called.
 */
package veltavel.server;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

import veltavel.global.tools.CustomTextArea;
import veltavel.global.tools.CustomTextfield;
import veltavel.global.tools.Datahandler;
import veltavel.global.tools.MessageBox;

import net.minecraft.server.MinecraftServer;

import unnamed.bv;
import unnamed.ea;
import unnamed.jv;

public class EduAssignmentHelper {

	/**
	 * Shared by every caller. After updateAssignmentIds, index i holds the assignment with id i,
	 * and the save order is this list order.
	 */
	public static ArrayList<EduAssignment> assignments = new ArrayList<EduAssignment>();
	/** the currently selected assignment, used when modifying it in the GUI */
	public static EduAssignment selectedAssignment;
	/**
	 * Selects the createJPanel mode; only MODIFY changes what the panel shows.
	 */
	public static final int ADD = 0;
	public static final int MODIFY = 1;
	

	public static void loadAssignmentData(){
		try {
			{
				List<String> rawData = Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathAssignmentData);
				// A missing or empty file leaves the list as it is.
				if(rawData == null || rawData.size() == 0) {	return;	}

				
				String currentTitle = "";
				String currentDescription = "";
				String currentCompleters = "";
				// the last line starts with the highest saved id
				String lastLine = rawData.get(rawData.size() - 1);
				int idLength = 0;
				while(idLength < lastLine.length() && Character.isDigit(lastLine.charAt(idLength))) { idLength++; }
				// Reads the leading digits as the highest id. For example, a last line starting
				// "12_" gives idLength 2 and lastId 12. If the line has no leading digit, it falls
				// back to the numeric value of its first character.
				int lastId = idLength > 0 ? Integer.parseInt(lastLine.substring(0, idLength)) : Character.getNumericValue( lastLine.charAt(0) );

				// Loops over ids 0 to lastId inclusive, so a last id of 4 loads five entries. The
				// stored _displayid is not read, because addAssignment assigns both id and
				// displayId from the list size. Each loaded entry is appended after whatever the
				// list already holds.
				for(int i = 0; i < lastId+1; i++) {

					currentTitle = Datahandler.iniGet(EduServerSettings.getS().pathAssignmentData, String.valueOf(i) + "_title");
					currentDescription = Datahandler.iniGet(EduServerSettings.getS().pathAssignmentData, String.valueOf(i) + "_description");
					currentCompleters = Datahandler.iniGet(EduServerSettings.getS().pathAssignmentData, String.valueOf(i) + "_completors");
					
					addAssignment(currentTitle, currentDescription, currentCompleters, false);

				}

			}

		}
		catch(Exception e) {	e.printStackTrace();	}
	}

	
	public static ArrayList<EduAssignment> getAllAssignments() {
		return assignments;
	}


	public static void saveAssignmentDataToFile() {
		// Empties the file first so keys of removed ids do not survive. Each assignment then
		// writes four keys, with _displayid last, while loadAssignmentData takes its highest id
		// from the start of the file's final line.
		Datahandler.removeAllLinesFromFile(EduServerSettings.getS().pathAssignmentData);
		
		for (EduAssignment assignment : assignments) {
			Datahandler.iniSet(EduServerSettings.getS().pathAssignmentData, assignment.id + "_title",  assignment.title);
			Datahandler.iniSet(EduServerSettings.getS().pathAssignmentData, assignment.id + "_description",  assignment.description);
			// the whole completers list, joined by "," as the EduAssignment constructor reads it back;
			// getCompletersAsString would keep only the completers who are online, joined by ", "
			Datahandler.iniSet(EduServerSettings.getS().pathAssignmentData, assignment.id + "_completors",  String.join(",", assignment.completersList));
			Datahandler.iniSet(EduServerSettings.getS().pathAssignmentData, assignment.id + "_displayid",  String.valueOf(assignment.displayId) );
		}
	}


	/**
	 * The new entry's id and displayId both equal the list size before the add, e.g. the fourth
	 * assignment gets 3. Passing refresh false lets loading and the GUI add skip the client
	 * broadcast.
	 */
	public static void addAssignment(String title, String description, String completers, boolean refresh) {
		// create with same id and displayid
		assignments.add(new EduAssignment(assignments.size(), assignments.size(), title, description, completers));
		
		if(refresh)	refreshAssignmentsForEveryOne();
	}


	/**
	 * Renumbers the remaining entries to their new positions before telling clients to refresh, so
	 * ids sent afterwards match list indexes. displayId keeps its old value.
	 */
	public static void removeAssignment(int id) {
		for(int i = 0; i < assignments.size(); i++) {
			if(assignments.get(i).id == id){
				assignments.remove(i);				
			}
		}
		updateAssignmentIds();
		refreshAssignmentsForEveryOne();
	}


	/**
	 * Changes title and description in memory only; no client refresh and no save happen here.
	 */
	public static void modifyAssignment(int id, String title , String desc) {
		for(int i = 0 ; i < assignments.size(); i++){
			if(assignments.get(i).id == id){
				assignments.get(i).title = title;
				assignments.get(i).description = desc;				
			}
		}
	}


	/**
	 * Appends the name without checking for an existing copy; cmd_toggleAssignmentCompleted calls
	 * isUserCompleted first.
	 */
	public static void addCompleter(int id, String completer) {
		for(int i = 0 ; i < assignments.size(); i++){
			if(assignments.get(i).id == id){
				assignments.get(i).completersList.add(completer);
			}
		}
	}


	public static void removeCompleter(int id, String completerToRemove) {
		for(int i = 0 ; i < assignments.size(); i++){
			if(assignments.get(i).id == id){

				for(int j = 0; j < assignments.get(i).completersList.size(); j++){
					if(assignments.get(i).completersList.get(j).equals(completerToRemove)){
						// The j-- re-checks this index after the removal shifts the next name
						// down, so every copy goes. For example, [a, x, x] with x removed becomes
						// [a].
						assignments.get(i).completersList.remove(j--);
					}
				}
			}
		}
	}

	
	/**
	 * Sets each id to its list index; displayId is not touched.
	 */
	public static void updateAssignmentIds() {
		for(int i = 0; i < assignments.size(); i++) {
			assignments.get(i).id = i;
		}
	}


	/**
	 * Returns true only when an assignment with this id lists a name that is exactly equal, case
	 * included.
	 */
	public static boolean isUserCompleted(String username, int id) {
		for(int i = 0; i < assignments.size(); i++){
			if(assignments.get(i).id == id){

				for(int j = 0; j < assignments.get(i).completersList.size(); j++){
					if(assignments.get(i).completersList.get(j).equals(username)){
						return true;
					}
				}
			}
		}

		return false;
	}


	/**
	 * The loop walks the assignment list but only edits each completers list, so the list being
	 * iterated does not change under it.
	 */
	public static void removeUserFromAllAssignmentsCompleters(jv player) {
		for (EduAssignment assignment : assignments) {
			removeCompleter(assignment.id, player.bu);
		}
	}


	public static int getCompletedAssignmentAmount(jv player) {
		int amount = 0;
		for (EduAssignment assignment : assignments) {
			if(EduAssignmentHelper.isUserCompleted(player.bu, assignment.id)) {
				amount++;
			}
		}
		return amount;
	}
	
	
	public static void refreshAssignmentsForEveryOne() {
		// Hands an ea built from the "VELTAVEL|assrefresh" tag and an empty byte payload to the
		// config manager's a method. refreshAssignmentForPlayer passes the same pair to
		// sendPacketToPlayer with one player's bu name.
		MinecraftServer.F().eduGetServerConfigManager().a(new ea( "VELTAVEL|assrefresh" , "".getBytes() ) );
	}
	
	
	public static void refreshAssignmentForPlayer(jv player) {
		MinecraftServer.F().eduGetServerConfigManager().sendPacketToPlayer(player.bu , new ea( "VELTAVEL|assrefresh" , "".getBytes() ) );
	}
		
	
	/** use this ONLY for conversion of old SingLine assignment to the new MultiCommand assignment data */
	public static void convertOldAssignment() {
	// convert old assignment into new multiassignments list if not empty...
        String oldAssignmentTitle = EduServerSettings.getS().settingsWorldHandler.getOldSingleAssignmentTitle();
        String oldAssignmentDesc = EduServerSettings.getS().settingsWorldHandler.getOldSingleAssignmentDescription();

        // add line breaks to old assignment...
        if(!oldAssignmentTitle.isEmpty()) {
        	// Uses the same 35-character wrapping as
        	// addLineBreaksToServerSetAssignmentDescription. The old entry is then added with no
        	// completers and removed from the world settings, so it is converted only once.
        	ArrayList<String> returnArrayList = new ArrayList<String>();
        	String helpTemp = "";
        	while(oldAssignmentDesc.length() > 35) {
        		helpTemp = oldAssignmentDesc.substring(0, 35);
        		if(helpTemp.lastIndexOf(" ") == -1) { break;}
        		returnArrayList.add(helpTemp.substring(0, helpTemp.lastIndexOf(" ")));
        		oldAssignmentDesc = oldAssignmentDesc.substring(helpTemp.lastIndexOf(" ")+1);
        	}
        	returnArrayList.add(oldAssignmentDesc);
        	
        	oldAssignmentDesc = "";
        	for(String temp : returnArrayList) {
        		oldAssignmentDesc += temp + "<br>";
        	}

        	addAssignment(oldAssignmentTitle, oldAssignmentDesc, "", false);
        	EduServerSettings.getS().settingsWorldHandler.removeOldSingleLineAssignment();
        }
	}


	/** add line breaks with "<br>" by searching for the last space within the first 35 characters, and will only add line break at an "empty" space
	 * @return {@code String} with "<br>" in it
	 *  */
	public static String addLineBreaksToServerSetAssignmentDescription(String description) {
		ArrayList<String> returnArrayList = new ArrayList<String>();
		String helpTemp = "";
		// Cuts at the last space in the first 35 characters and drops that space. For example,
		// "The quick brown fox jumps over the lazy dog today" (49 chars) gives "The quick brown
		// fox jumps over the", then "lazy dog today" (14 chars) ends the loop.
		while(description.length() > 35) {
		helpTemp = description.substring(0, 35);
		// A 35-character prefix with no space ends wrapping, and the whole rest, however long,
		// becomes the last line.
		if(helpTemp.lastIndexOf(" ") == -1) { break;}
		returnArrayList.add(helpTemp.substring(0, helpTemp.lastIndexOf(" ")));
		description = description.substring(helpTemp.lastIndexOf(" ")+1);
		}
		returnArrayList.add(description);
		description = "";
		for(String temp : returnArrayList) {
		// Every line, the last one included, ends in "<br>", so an empty description returns
		// "<br>".
		description += temp + "<br>";
		}
		return description;
	}
	
	
	/**
	 * @param id id of assignment in gui which should be found 
	 * @return amount of players on server completed selected assignment
	 */
    public static String getCompleterAmount(int id) {
    	// Uses id as a list index, which holds only while removals renumber ids. Counts only
    	// online players whose bu name is in that assignment's completers list.
    	List players = MinecraftServer.F().eduGetServerConfigManager().a_2;
    	int amount = 0;
    	for(int i = 0; i < players.size(); i++) {
    		if( assignments.get(id).completersList.contains(((jv)players.get(i)).bu )) {
    			amount++;
    		}
    	}
    	return String.valueOf(amount); 
    }

    /**
     * @return student amount on server as a string. A student is a player who is not an admin.
     */
    public static String getStudentAmountOnServer() {
    	List players = MinecraftServer.F().eduGetServerConfigManager().a_2;
    	int amount = 0;
    	for(int i = 0; i < players.size(); i++) {
    		// Counts every online player whose playerIsAdmin flag is false.
    		if( ((jv)players.get(i)).playerIsAdmin == false  ) {
    			amount++;
    		}
    	}
    	return String.valueOf(amount); 
    }
	
	
	// =========================================================================================
	// =========================================================================================
	// GUI
	public static void handleServerAddAssignment() {
		// The dialog blocks until it is closed. Component 1 is the title field and component 3 the
		// description area, in the order createJPanel adds them.
		JPanel newAssignmentPane = EduAssignmentHelper.createJPanel(ADD);
		int result = JOptionPane.showConfirmDialog(null, newAssignmentPane , bv.a().a("EduAssignmentHelper.AddNewAssignment"), JOptionPane.OK_CANCEL_OPTION , JOptionPane.PLAIN_MESSAGE);
		if(result == JOptionPane.OK_OPTION) {
			try {
				if(!((JTextField)newAssignmentPane.getComponent(1)).getText().isEmpty() && !((JTextArea)newAssignmentPane.getComponent(3)).getText().isEmpty()) {
					// Stores the description wrapped with "<br>" and sends no client refresh.
					EduAssignmentHelper.addAssignment(	((JTextField)newAssignmentPane.getComponent(1)).getText(),
							addLineBreaksToServerSetAssignmentDescription(  ((JTextArea)newAssignmentPane.getComponent(3)).getText() ),
							"" ,
							false /* no refresh yet. Refresh only at the last after modify assignment list */ 
							);
				}
				else MessageBox.notice("Error" , "Please fill all info");

			}
			catch (Exception e) { e.printStackTrace();}
		}
	}	
	
	public static void handleServerModifyAssignment(){
			// selectedAssignment must be set beforehand: createJPanel(MODIFY) fills the fields
			// from it, and the edit is applied to its id.
			JPanel modifyAssignmentPanel = EduAssignmentHelper.createJPanel(MODIFY);
			int result = JOptionPane.showConfirmDialog(null, modifyAssignmentPanel, bv.a().a("EduAssignmentHelper.ModifyAssignment"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
			if(result == JOptionPane.OK_OPTION){
				if(!((JTextField)modifyAssignmentPanel.getComponent(1)).getText().isEmpty() && !((JTextArea)modifyAssignmentPanel.getComponent(3)).getText().isEmpty()){
					EduAssignmentHelper.modifyAssignment(selectedAssignment.id, ((JTextField)modifyAssignmentPanel.getComponent(1)).getText(), addLineBreaksToServerSetAssignmentDescription(((JTextArea)modifyAssignmentPanel.getComponent(3)).getText()));
				}
				else MessageBox.notice("Notice", "EduAssignmentHelper.PleaseFillAllInfo");
			}
	}
	
	public static JPanel createJPanel(int type) {
		CustomTextfield title = new CustomTextfield(39);
		title.setMinimumSize(new Dimension(280,24));
		title.setMaximumSize(new Dimension(280,24));
		title.setAlignmentX(0);
		CustomTextArea description = new CustomTextArea(140);
		description.setMinimumSize(new Dimension(280,100));
		description.setMaximumSize(new Dimension(280,100));
		description.setLineWrap(true);
		description.setAlignmentX(0);

		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
		// UIManager.put changes the defaults for every option pane and panel created afterwards,
		// not only this one.
		UIManager.put("OptionPane.background", new ColorUIResource(178, 196, 211));
		UIManager.put("Panel.background", new ColorUIResource(178, 196, 211));
		panel.setBackground(new Color(178, 196, 211));
		panel.setPreferredSize(new Dimension(300, 170));
		// Label, title, label, description: the handlers read components 1 and 3 by these
		// positions.
		panel.add(new JLabel("Title"));
		panel.add(title);
		panel.add(new JLabel("Description"));
		panel.add(description);
		// when modify, set last title and description to textfield
		if(type == MODIFY) {
			title.setText(selectedAssignment.title);
			// the line breaks were put at spaces and took them, so give each back as a space
			description.setText(selectedAssignment.description.replace("<br>", " ").trim());	
		}
		
	    return panel;
	}
	// =========================================================================================
	// =========================================================================================

}
