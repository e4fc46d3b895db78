/*
 * Sends an EduUserStates as one UTF string from its getDataAsString, and restores it by passing
 * the received string to getDataFromString on the held instance.
 */
package veltavel.packets;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;

import veltavel.common.EduUserStates;

import unnamed.ey;
import unnamed.ez;

public class EduPacketUserStates extends ey 
{

    public EduPacketUserStates() 
    {
    }

    /**
     * Keeps the reference passed in, so reading into this packet later changes that same object.
     */
    public EduPacketUserStates(EduUserStates eduUserStates) 
    {
        this.eduUserStates = eduUserStates;
    }

    /**
     * Updates the existing eduUserStates object rather than creating a new one.
     */
    public void readPacketData(DataInputStream datainput) throws IOException
    {
    	this.eduUserStates.getDataFromString(datainput.readUTF());
    }

    public void writePacketData(DataOutputStream dataoutput) throws IOException 
    {
    	// writeUTF throws UTFDataFormatException if the encoded string exceeds 65535 bytes.
    	dataoutput.writeUTF(this.eduUserStates.getDataAsString());
    }

    @Override
    public void a(ez nethandler) 
    {
        nethandler.handleUserStates(this);
    }
    
    @Override
    public int a() 
    {
      return 10*1000;
    }

	@Override
	public void a(DataInput datainput) throws IOException 
	{
    	this.eduUserStates.getDataFromString(datainput.readUTF());
	}

	@Override
	public void a(DataOutput dataoutput) throws IOException 
	{
    	dataoutput.writeUTF(this.eduUserStates.getDataAsString());
		
	}

	/**
	 * The default instance gives the no-argument constructor an object to read into.
	 */
	public EduUserStates eduUserStates = new EduUserStates();
}
