/*
 * Carries one quiz question as ten strings: id, title, text, answer count, up to five answers and
 * a location. They are written with writeUTF and read back with readUTF in one fixed order. A
 * question is built either from explicit strings or from a record array. In the array form, a
 * count of "0" takes the only answer from the fifth comma field of this location's own entry in
 * the question locations file named in the server settings, with ;c; turned back into a comma.
 * Dispatch hands the instance to the handler's handleQuiz.
 */
package veltavel.packets;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import veltavel.global.tools.Datahandler;
import veltavel.server.EduServerSettings;

import unnamed.ey;
import unnamed.ez;

public class EduPacketQuizMessage extends ey 
{

    public EduPacketQuizMessage() 
    {
    }

    /**
     * Stores each argument unchanged; nothing checks that the count agrees with the answers
     * supplied.
     */
    public EduPacketQuizMessage(String id, String title, String text, String num, String q1, String q2, String q3, String q4, String q5, String loc) 
    { 	
    	
    	this.questionID 	   = id;
    	this.questionTitle     = title;
    	this.questionText      = text;
    	this.questionNumAnswers= num;
    	this.questionAnswer1   = q1;
    	this.questionAnswer2   = q2;
    	this.questionAnswer3   = q3;
    	this.questionAnswer4   = q4;
    	this.questionAnswer5   = q5;
    	this.location = loc;
    }
    
    /**
     * Expects list as id, title, text, count, then answers from index 4 on; a null or one-element
     * list leaves every question field empty, though location is still set at the end.
     */
    public EduPacketQuizMessage(String[] list, String location) 
    { 	
		if((list == null) || (list.length == 1))
		{
	    	this.questionID 	   = "";
	    	this.questionTitle     = "";
	    	this.questionText      = "";
	    	this.questionNumAnswers= "";
	    	this.questionAnswer1   = "";
	    	this.questionAnswer2   = "";
	    	this.questionAnswer3   = "";
	    	this.questionAnswer4   = "";
	    	this.questionAnswer5   = "";	    	
		}
		else
		{
	    	this.questionID 	   = list[0];
	    	this.questionTitle     = list[1];
	    	this.questionText      = list[2];
	    	this.questionNumAnswers= list[3];
	    	
	    	// The count is parsed on every pass; with "3", indices 0 to 2 take list[4] to list[6]
	    	// and answers 4 and 5 become empty. A count above five uses only the first five, and a
	    	// count that isn't an integer makes parseInt throw out of the constructor.
	    	if(!this.questionNumAnswers.equals("0"))
	    	{
	    		List<String> questionAnswerList = new ArrayList<String>();
	    		for(int i=0; i<5; i++)
	    		{
	    			if(i<Integer.parseInt(this.questionNumAnswers))
	    			{
	    				questionAnswerList.add(i,list[4+i]);
	    			}
	    			else
	    			{
	            		questionAnswerList.add(i,"");
	    			}
	    		}// end for loop
	    		
		    	this.questionAnswer1   = questionAnswerList.get(0);
		    	this.questionAnswer2   = questionAnswerList.get(1);
		    	this.questionAnswer3   = questionAnswerList.get(2);
		    	this.questionAnswer4   = questionAnswerList.get(3);
		    	this.questionAnswer5   = questionAnswerList.get(4);
	    	}
	    	else if(this.questionNumAnswers.equals("0"))
	    	{
	    		try
	    		{
	    			// Get this location's entry from the file; a missing entry or answer ends in the
	    			// catch below with every answer empty
	    			String entry = Datahandler.iniGet(EduServerSettings.getS().pathMapQuestionLocationsFile, location);
	    			String[] info = entry.split(",");
	    			// Fill-in-the-blank answer is the fifth field, its commas stored as ;c;
	    	    	this.questionAnswer1   = info[4].replaceAll(";c;", ",");
	    		} catch (Exception e) {
	    			System.out.println("Failed to find the answer for fill blank in file");
	    			this.questionAnswer1   = "";
	            	this.questionAnswer2   = "";
	            	this.questionAnswer3   = "";
	            	this.questionAnswer4   = "";
	            	this.questionAnswer5   = "";	    			
	    		}
	    	}
	    	else
	    	{
            	this.questionAnswer1   = "";
            	this.questionAnswer2   = "";
            	this.questionAnswer3   = "";
            	this.questionAnswer4   = "";
            	this.questionAnswer5   = "";	    		
	    	}
		}// end else
		
    	// Runs on every path, including the null or one-element list case.
    	this.location = location;
    }
    
    /**
     * Reads in exactly the order writePacketData writes; changing one side alone shifts every
     * later field into the wrong member.
     */
    public void readPacketData(DataInputStream datainput) throws IOException
    {
    	this.questionID         = datainput.readUTF();
    	this.questionTitle      = datainput.readUTF();
    	this.questionText       = datainput.readUTF();
    	this.questionNumAnswers = datainput.readUTF();
    	this.questionAnswer1    = datainput.readUTF();
    	this.questionAnswer2    = datainput.readUTF();
    	this.questionAnswer3    = datainput.readUTF();
    	this.questionAnswer4    = datainput.readUTF();
    	this.questionAnswer5    = datainput.readUTF();
    	this.location         	= datainput.readUTF();
    }

    public void writePacketData(DataOutputStream dataoutput) throws IOException 
    {
    	dataoutput.writeUTF(this.questionID);
    	dataoutput.writeUTF(this.questionTitle);
    	dataoutput.writeUTF(this.questionText);
    	dataoutput.writeUTF(this.questionNumAnswers);
    	dataoutput.writeUTF(this.questionAnswer1);
    	dataoutput.writeUTF(this.questionAnswer2);
    	dataoutput.writeUTF(this.questionAnswer3);
    	dataoutput.writeUTF(this.questionAnswer4);
    	dataoutput.writeUTF(this.questionAnswer5);
    	dataoutput.writeUTF(this.location);
    }

    /**
     * Dispatch passes this packet to the handler's handleQuiz.
     */
    @Override
    public void a(ez nethandler) 
    {
        nethandler.handleQuiz(this);
    }
    
    /**
     * Returns the constant 5000, whatever the fields hold.
     */
    @Override
    public int a() 
    {
      return 5*1000;
    }

	/**
	 * Same field order as readPacketData, for the DataInput interface rather than the stream
	 * class.
	 */
	@Override
	public void a(DataInput datainput) throws IOException {
    	this.questionID         = datainput.readUTF();
    	this.questionTitle      = datainput.readUTF();
    	this.questionText       = datainput.readUTF();
    	this.questionNumAnswers = datainput.readUTF();
    	this.questionAnswer1    = datainput.readUTF();
    	this.questionAnswer2    = datainput.readUTF();
    	this.questionAnswer3    = datainput.readUTF();
    	this.questionAnswer4    = datainput.readUTF();
    	this.questionAnswer5    = datainput.readUTF();
    	this.location         	= datainput.readUTF();
		
	}

	/**
	 * Same field order as writePacketData; the four read and write methods must stay in step.
	 */
	@Override
	public void a(DataOutput dataoutput) throws IOException {

    	dataoutput.writeUTF(this.questionID);
    	dataoutput.writeUTF(this.questionTitle);
    	dataoutput.writeUTF(this.questionText);
    	dataoutput.writeUTF(this.questionNumAnswers);
    	dataoutput.writeUTF(this.questionAnswer1);
    	dataoutput.writeUTF(this.questionAnswer2);
    	dataoutput.writeUTF(this.questionAnswer3);
    	dataoutput.writeUTF(this.questionAnswer4);
    	dataoutput.writeUTF(this.questionAnswer5);
    	dataoutput.writeUTF(this.location);
		
	}
    
    /**
     * Strings start as "" so an unfilled packet can still be written, since writeUTF throws on
     * null.
     */
    public String questionID = "";
    public String questionTitle = "";
    public String questionText = "";
    public String questionNumAnswers = "";
    public String location = "";
	public String questionAnswer1 = "";
	public String questionAnswer2 = "";
	public String questionAnswer3 = "";
	public String questionAnswer4 = "";
	public String questionAnswer5 = "";
	
}
