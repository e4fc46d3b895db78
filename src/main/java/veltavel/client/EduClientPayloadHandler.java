/*
 * Handles the VELTAVEL| payloads the server sends to this client: the assignment list and one
 * assignment's text open their screens, a refresh asks for the list again while it is shown, the
 * completed amount is kept, and the resource pack arrives in chunks between "textures start" and
 * "textures end", is written to pathServerTexturesFile and then switched to.
 */
package veltavel.client;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import veltavel.Debug;
import veltavel.common.ServerResourcePackHandler;

import unnamed.atv;

public class EduClientPayloadHandler
{
	/** The resource pack received so far, null outside a transfer */
	private static ByteArrayOutputStream texturesBuffer = null;

	public static void handlePayload(atv mc, String channel, byte[] data)
	{
		String text = data == null ? "" : new String(data);

		if(channel.equals("VELTAVEL|assignmentlist"))
		{
			EduGuiAssignments.setAssignmentData(text);
			mc.a(new EduGuiAssignments(false));
		}
		else if(channel.equals("VELTAVEL|assignmentdesc"))
		{
			// "<br>title<de>description<id>id"
			if(text.startsWith("<br>"))
			{
				text = text.substring(4);
			}
			int dePos = text.indexOf("<de>");
			int idPos = text.lastIndexOf("<id>");
			if(dePos < 0 || idPos < dePos)
			{
				return;
			}
			mc.a(new EduGuiEditOrViewAssignment(!EduClientSettings.getS().isAdmin, Integer.parseInt(text.substring(idPos + 4).trim()),
					text.substring(0, dePos), text.substring(dePos + 4, idPos)));
		}
		else if(channel.equals("VELTAVEL|assrefresh"))
		{
			if(mc.n instanceof EduGuiAssignments)
			{
				mc.h.b("/eduassignments openadminguiassignments");
			}
		}
		else if(channel.equals("VELTAVEL|asscompamount"))
		{
			EduClientSettings.getS().assignmentCompleteAmount = text;
		}
		else if(channel.equals("VELTAVEL|textures start"))
		{
			texturesBuffer = new ByteArrayOutputStream();
		}
		else if(channel.equals("VELTAVEL|textures data"))
		{
			if(texturesBuffer != null && data != null)
			{
				texturesBuffer.write(data, 0, data.length);
			}
		}
		else if(channel.equals("VELTAVEL|textures end"))
		{
			if(texturesBuffer == null)
			{
				return;
			}
			byte[] pack = texturesBuffer.toByteArray();
			texturesBuffer = null;
			try
			{
				File file = new File(EduClientSettings.getS().pathServerTexturesFile);
				if(file.getAbsoluteFile().getParentFile() != null)
				{
					file.getAbsoluteFile().getParentFile().mkdirs();
				}
				FileOutputStream out = new FileOutputStream(file);
				try
				{
					out.write(pack);
				}
				finally
				{
					out.close();
				}
			}
			catch(Exception e)
			{
				Debug.printDebug("Could not write the server resource pack: " + e.getMessage());
				return;
			}
			ServerResourcePackHandler.setCurrentResourcePackInClient(ServerResourcePackHandler.TEXTURE_PACK_CUSTOM_CLIENT_NAME, mc);
		}
	}
}
