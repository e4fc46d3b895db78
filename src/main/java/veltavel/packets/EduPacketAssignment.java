/*
 * Sent by the assignment editor with an assignment's id, title and description; id -1 means a new
 * assignment. The fields are written and read in one fixed order. The server's handler calls
 * handleOnServer, which adds or modifies the assignment and tells every client to refresh.
 */
package veltavel.packets;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import veltavel.server.EduAssignmentHelper;

import unnamed.ey;
import unnamed.ez;

public class EduPacketAssignment extends ey
{
	public int id = -1;
	public String title = "";
	public String description = "";

	public EduPacketAssignment()
	{
	}

	public EduPacketAssignment(int id, String title, String description)
	{
		this.id = id;
		this.title = title;
		this.description = description;
	}

	/**
	 * Adds the assignment when the id is -1 (adding refreshes every client itself), otherwise
	 * modifies the assignment with that id and then refreshes every client.
	 */
	public void handleOnServer()
	{
		if (this.id == -1)
		{
			EduAssignmentHelper.addAssignment(this.title, this.description, "", true);
		}
		else
		{
			EduAssignmentHelper.modifyAssignment(this.id, this.title, this.description);
			EduAssignmentHelper.refreshAssignmentsForEveryOne();
		}
	}

	@Override
	public void a(DataInput datainput) throws IOException
	{
		this.id = datainput.readInt();
		this.title = datainput.readUTF();
		this.description = datainput.readUTF();
	}

	@Override
	public void a(DataOutput dataoutput) throws IOException
	{
		dataoutput.writeInt(this.id);
		dataoutput.writeUTF(this.title);
		dataoutput.writeUTF(this.description);
	}

	@Override
	public void a(ez nethandler)
	{
		nethandler.handleAssignment(this);
	}

	/**
	 * The id plus each string's length prefix and characters.
	 */
	@Override
	public int a()
	{
		return 4 + 2 + this.title.length() + 2 + this.description.length();
	}
}
