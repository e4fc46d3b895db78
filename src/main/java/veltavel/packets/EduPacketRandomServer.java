/*
 * Holds teleport-tab state as one flag, four location strings and three more flags. They are
 * written and read with writeBoolean/writeUTF in one fixed order. The stream-class and interface
 * serialization pairs repeat the same sequence. Dispatch calls the handler's
 * handleRandomEduPacketServer.
 */
package veltavel.packets;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.ey;
import unnamed.ez;

public class EduPacketRandomServer extends ey 
{

    public EduPacketRandomServer() 
    {
    }

    /**
     * Layout is one boolean, four strings, then three booleans: the client-bound layout without
     * its two leading free-fly flags, so bytes of one type can't be read as the other.
     */
    public void readPacketData(DataInputStream datainput) throws IOException
    {
    	this.isEduTeleportLocations 		=datainput.readBoolean();
    	this.currentLocationCoordinates 	=datainput.readUTF();
    	this.currentLocationName 			=datainput.readUTF();
    	this.allTeleportLocations 			=datainput.readUTF();
    	this.allowedTeleportLocations 		=datainput.readUTF();
    	this.refreshTeleportTabGui 			=datainput.readBoolean();
    	this.openOptions 					=datainput.readBoolean();
    	this.canStudentUse 					=datainput.readBoolean();
    }

    public void writePacketData(DataOutputStream dataoutput) throws IOException 
    {
    	dataoutput.writeBoolean(this.isEduTeleportLocations);
    	dataoutput.writeUTF(this.currentLocationCoordinates);
    	dataoutput.writeUTF(this.currentLocationName);
    	dataoutput.writeUTF(this.allTeleportLocations);
    	dataoutput.writeUTF(this.allowedTeleportLocations);
    	dataoutput.writeBoolean(this.refreshTeleportTabGui);
    	dataoutput.writeBoolean(this.openOptions);
    	dataoutput.writeBoolean(this.canStudentUse);
    }

    /**
     * Dispatch passes this packet to the handler's handleRandomEduPacketServer.
     */
    @Override
    public void a(ez nethandler) 
    {
        nethandler.handleRandomEduPacketServer(this);
    }
    
    /**
     * Returns the constant 1000, independent of the fields.
     */
    @Override
    public int a() 
    {
      return 1000;
    }
    
	/**
	 * Defaults of false and "" let a partly filled packet still be written, since writeUTF throws
	 * on null.
	 */
	public boolean isEduTeleportLocations = false;	
	public String currentLocationName = "";
	public String currentLocationCoordinates = "";	
	public String allTeleportLocations = "";
	public String allowedTeleportLocations = "";	
	public boolean refreshTeleportTabGui = false;	
	public boolean openOptions = false;
	public boolean canStudentUse = false;

	/**
	 * Mirrors readPacketData field for field, for the DataInput interface.
	 */
	@Override
	public void a(DataInput datainput) throws IOException {
    	this.isEduTeleportLocations 		=datainput.readBoolean();
    	this.currentLocationCoordinates 	=datainput.readUTF();
    	this.currentLocationName 			=datainput.readUTF();
    	this.allTeleportLocations 			=datainput.readUTF();
    	this.allowedTeleportLocations 		=datainput.readUTF();
    	this.refreshTeleportTabGui 			=datainput.readBoolean();
    	this.openOptions 					=datainput.readBoolean();
    	this.canStudentUse 					=datainput.readBoolean();
	}

	/**
	 * Must keep the same order as the read methods above.
	 */
	@Override
	public void a(DataOutput dataoutput) throws IOException {
        	dataoutput.writeBoolean(this.isEduTeleportLocations);
        	dataoutput.writeUTF(this.currentLocationCoordinates);
        	dataoutput.writeUTF(this.currentLocationName);
        	dataoutput.writeUTF(this.allTeleportLocations);
        	dataoutput.writeUTF(this.allowedTeleportLocations);
        	dataoutput.writeBoolean(this.refreshTeleportTabGui);
        	dataoutput.writeBoolean(this.openOptions);
        	dataoutput.writeBoolean(this.canStudentUse);
		
	}

}
