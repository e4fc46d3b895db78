/*
 * Asks whether to remove an assignment. Yes tells the server to remove it and shows the refreshed
 * assignment list; no goes back to the screen it was opened from.
 */
package veltavel.client.guiprompt;

import veltavel.client.EduGuiAssignments;
import veltavel.client.EduGuiButton;

import unnamed.aut;
import unnamed.awe;
import unnamed.bv;

public class EduGuiPromptDeleteAssignment extends awe
{
	private static final int BUTTON_YES = 0;
	private static final int BUTTON_NO = 1;

	private awe parentGuiScreen;
	private int assignmentId;
	private String assignmentTitle;

	public EduGuiPromptDeleteAssignment(awe parent, int assignmentId, String assignmentTitle)
	{
		this.parentGuiScreen = parent;
		this.assignmentId = assignmentId;
		this.assignmentTitle = assignmentTitle;
	}

	@SuppressWarnings("unchecked")
	public void A_()
	{
		bv tr = bv.a();
		this.i.clear();
		this.i.add(new EduGuiButton(BUTTON_YES, g / 2 - 65, h / 2 + 10, 60, 20, tr.a("Yes")));
		this.i.add(new EduGuiButton(BUTTON_NO, g / 2 + 5, h / 2 + 10, 60, 20, tr.a("No")));
	}

	protected void a(aut guibutton)
	{
		if(guibutton.g == BUTTON_YES)
		{
			f.h.b("/eduassignments removeassignment " + assignmentId);
			f.a(new EduGuiAssignments(true));
		}
		else if(guibutton.g == BUTTON_NO)
		{
			f.a(parentGuiScreen);
		}
	}

	public void a(int mouseX, int mouseY, float partialTicks)
	{
		e();
		bv tr = bv.a();
		a(o, tr.a("MinecraftEdu.EduGuiPromptDeleteAssignment.Question"), g / 2, h / 2 - 30, 0xffffff);
		a(o, "\u00a7e" + assignmentTitle, g / 2, h / 2 - 15, 0xffffff);
		super.a(mouseX, mouseY, partialTicks);
	}
}
