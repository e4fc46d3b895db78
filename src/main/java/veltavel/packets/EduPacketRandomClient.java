/*
 * Holds teleport-tab and free-fly flags plus four location strings. They are written as booleans
 * and UTF strings in one fixed order and read back in that same order. Both serialization pairs,
 * the stream-class and the interface versions, keep the identical sequence. Dispatch calls the
 * handler's handleRandomEduPacketClient. Unlike the server-bound variant, it starts with two extra
 * free-fly flags.
 */
package veltavel.packets;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.ey;
import unnamed.ez;

public class EduPacketRandomClient extends ey
{
	
    public EduPacketRandomClient() 
    {
    }

    /**
     * Layout is three booleans, four strings with coordinates before name (unlike the field
     * declarations), then three booleans; writePacketData must match it exactly.
     */
    public void readPacketData(DataInputStream datainput) throws IOException
    {
    	this.handleFreeFlyModePacket 		=datainput.readBoolean();
    	this.freeMode 						=datainput.readBoolean();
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
    	dataoutput.writeBoolean(this.handleFreeFlyModePacket);
    	dataoutput.writeBoolean(this.freeMode);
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
     * Dispatch passes this packet to the handler's handleRandomEduPacketClient.
     */
    @Override
    public void a(ez nethandler) 
    {
        nethandler.handleRandomEduPacketClient(this);
    }
    
    /**
     * Returns the constant 10, independent of the fields.
     */
    @Override
    public int a() 
    {
      return 10;
    }

	/**
	 * Mirrors readPacketData field for field, for the DataInput interface.
	 */
	@Override
	public void a(DataInput datainput) throws IOException {
    	this.handleFreeFlyModePacket 		=datainput.readBoolean();
    	this.freeMode 						=datainput.readBoolean();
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
	 * A field added here must go in at the same position in the other three serialization methods,
	 * or the receiver misreads everything after it.
	 */
	@Override
	public void a(DataOutput dataoutput) throws IOException {
    	dataoutput.writeBoolean(this.handleFreeFlyModePacket);
    	dataoutput.writeBoolean(this.freeMode);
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
	 * Flags default to false and strings to "" so a packet can be written with only some fields
	 * set; the receiver sees these defaults for the rest.
	 */
	public boolean handleFreeFlyModePacket = false;	
	public boolean freeMode = false;	
	public boolean isEduTeleportLocations = false;
	public String currentLocationName = "";
	public String currentLocationCoordinates = "";	
	public String allTeleportLocations = "";
	public String allowedTeleportLocations = "";
	public boolean refreshTeleportTabGui = false;
	public boolean openOptions = false;
	public boolean canStudentUse = false;
}
