/*
 * The assignments tab. It lists the assignments of the last VELTAVEL|assignmentlist payload
 * ("<students><te><teachers,>" then "<|>title<id>id<de>description<co>completers" for each), four
 * to a page, with the completers (green) and non-completers (red) among the players online. Admins
 * can add a new assignment and edit one; students view one and toggle it completed.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import unnamed.atv;
import unnamed.aut;

/**
 * Lists the assignments of the last stored payload, four to a page, and parses that string again
 * each time A_ runs. Each row's button ids carry the assignment's list index: 100 + index views or
 * edits it, and 100000 + index toggles completion. Clicks either open another screen or send an
 * /eduassignments command. The server's reply then arrives as a new payload. The page number is
 * static, so reopening the tab keeps the page.
 */
public class EduGuiAssignments extends EduAdminGui
{
	private static final int BUTTON_NEW = 0;
	private static final int BUTTON_PREVIOUS = 1;
	private static final int BUTTON_NEXT = 2;
	private static final int BUTTON_VIEW = 100;
	/**
	 * Toggle ids stay clear of view ids (100 + index) until there are 99900 assignments. The click
	 * handler tests toggle ids first because they also satisfy >= BUTTON_VIEW.
	 */
	private static final int BUTTON_TOGGLE = 100000;
	private static final int ROWS_PER_PAGE = 4;

	/** The last assignment list the server sent */
	private static String assignmentData = "";
	/**
	 * Static, so it outlives each screen instance; A_ pulls it back into range when the list has
	 * shrunk.
	 */
	private static int page = 0;

	private List<EduClientAssignment> assignments = new ArrayList<EduClientAssignment>();
	private int studentAmount = 0;

	public EduGuiAssignments(boolean refresh)
	{
		// Asks the server to send the list again; the payload handler then opens a fresh screen
		// with the new data.
		if(refresh)
		{
			atv.w().h.b("/eduassignments openadminguiassignments");
		}
	}

	public static void setAssignmentData(String data)
	{
		assignmentData = data;
	}

	private void parseAssignmentData()
	{
		assignments.clear();
		studentAmount = 0;
		// Example: "30<te>T1,<|>Bridge<id>7<de>Build it<co>S1, S2" gives studentAmount 30,
		// teachers "T1," and one assignment with id 7, title "Bridge", description "Build it" and
		// completers "S1,S2".
		String[] parts = assignmentData.split("<\\|>");
		String[] header = parts[0].split("<te>", 2);
		try
		{
			studentAmount = Integer.parseInt(header[0].trim());
		}
		catch(NumberFormatException e) {}
		String teachers = header.length > 1 ? header[1] : "";

		for(int k = 1; k < parts.length; k++)
		{
			String part = parts[k];
			int idPos = part.indexOf("<id>");
			// Searching from idPos makes sure the <de> found comes after <id>.
			int dePos = part.indexOf("<de>", idPos);
			int coPos = part.lastIndexOf("<co>");
			// Entries missing a marker are skipped, but the display number k still counts them,
			// since it is the part's position.
			if(idPos < 0 || dePos < 0 || coPos < dePos)
			{
				continue;
			}
			// the server joins completers with ", ", the names themselves hold no spaces
			String completers = part.substring(coPos + 4).replace(" ", "");
			assignments.add(new EduClientAssignment(Integer.parseInt(part.substring(idPos + 4, dePos).trim()), k,
					part.substring(0, idPos), part.substring(dePos + 4, coPos), completers, teachers));
		}
	}

	@Override
	public void A_()
	{
		// Stores a new instance as the last tab so that the admin screen can open this tab again.
		EduClientSettings.getS().currentEduAdminGuiTab = new EduGuiAssignments(false);
		currentTabName = tr.a("MinecraftEdu.EduGuiAssignments");
		this.i.clear();
		parseAssignmentData();

		// Rounds up: 9 assignments give (9 + 3) / 4 = 3 pages, and an empty list still counts as 1
		// page.
		int pages = Math.max(1, (assignments.size() + ROWS_PER_PAGE - 1) / ROWS_PER_PAGE);
		if(page >= pages)
		{
			page = pages - 1;
		}

		boolean isAdmin = EduClientSettings.getS().isAdmin;
		int top = h / 2 - 58;

		this.i.add(new EduGuiButton(BUTTON_NEW, g / 2 - 170, h / 2 + 55, 100, 20, tr.a("MinecraftEdu.EduGuiAssignments.New")));
		this.i.add(new EduGuiButton(BUTTON_PREVIOUS, g / 2 + 110, h / 2 + 55, 30, 20, "<"));
		this.i.add(new EduGuiButton(BUTTON_NEXT, g / 2 + 145, h / 2 + 55, 30, 20, ">"));
		// The three fixed buttons are added first, so their ids 0 to 2 are also their list
		// indices; i shows a button and h enables it.
		this.i.get(BUTTON_NEW).i = isAdmin;
		this.i.get(BUTTON_PREVIOUS).i = pages > 1;
		this.i.get(BUTTON_PREVIOUS).h = page > 0;
		this.i.get(BUTTON_NEXT).i = pages > 1;
		this.i.get(BUTTON_NEXT).h = page < pages - 1;

		for(int row = 0; row < ROWS_PER_PAGE; row++)
		{
			// Example: page 1, row 2 gives index 6, the seventh assignment.
			int index = page * ROWS_PER_PAGE + row;
			if(index >= assignments.size())
			{
				break;
			}
			int y = top + row * 27;
			this.i.add(new EduGuiButton(BUTTON_VIEW + index, g / 2 + 110, y, 65, 20,
					tr.a(isAdmin ? "MinecraftEdu.EduGuiAssignments.Edit" : "MinecraftEdu.EduGuiAssignments.View")));
			if(!isAdmin)
			{
				EduClientAssignment assignment = assignments.get(index);
				// Decides whether the toggle is labelled completed or not completed for this
				// player.
				boolean done = assignment.completersList.contains(this.f.h.bu);
				this.i.add(new EduGuiButton(BUTTON_TOGGLE + index, g / 2 + 40, y, 65, 20,
						tr.a(done ? "MinecraftEdu.EduGuiAssignments.Completed" : "MinecraftEdu.EduGuiAssignments.NotCompleted")));
				this.i.get(this.i.size() - 1).setHoveringText(g / 2, 5, tr.a("MinecraftEdu.EduGuiAssignments.HoverToggleCompleted"), 0xffffff);
			}
		}
	}

	@Override
	protected void a(aut guibutton)
	{
		if(guibutton.g == BUTTON_NEW)
		{
			this.f.a(new EduGuiEditOrViewAssignment());
		}
		else if(guibutton.g == BUTTON_PREVIOUS || guibutton.g == BUTTON_NEXT)
		{
			page += guibutton.g == BUTTON_NEXT ? 1 : -1;
			// Showing this screen again lays out the buttons for the new page.
			this.f.a(this);
		}
		else if(guibutton.g >= BUTTON_TOGGLE)
		{
			this.f.h.b("/eduassignments toggleassignmentcompleted " + assignments.get(guibutton.g - BUTTON_TOGGLE).id);
		}
		else if(guibutton.g >= BUTTON_VIEW)
		{
			EduClientAssignment assignment = assignments.get(guibutton.g - BUTTON_VIEW);
			this.f.a(new EduGuiEditOrViewAssignment(!EduClientSettings.getS().isAdmin, assignment.id, assignment.title, assignment.description));
		}
	}

	@Override
	protected void a(char typedChar, int keyCode)
	{
		if(keyCode == this.f.u.keyBindEduGuiAssignment.d)
		{
			closeEduGui(this.f);
			return;
		}
		super.a(typedChar, keyCode);
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		super.a(mouseX, mouseY, partialTicks);

		int top = h / 2 - 58;
		// With no assignments, only the notice is drawn and the row loop below draws nothing.
		if(assignments.isEmpty())
		{
			b(o, tr.a("MinecraftEdu.EduGuiAssignments.NoAssignments"), g / 2 - 160, top + 6, 0xffffff);
		}
		for(int row = 0; row < ROWS_PER_PAGE; row++)
		{
			int index = page * ROWS_PER_PAGE + row;
			if(index >= assignments.size())
			{
				break;
			}
			EduClientAssignment assignment = assignments.get(index);
			String completers = assignment.getCompletersInServer();
			String nonCompleters = assignment.getNonCompletersInServer();
			// The empty check is needed because splitting "" gives one element; "S1,S2," splits
			// into 2, as trailing empty strings are dropped.
			int completed = completers.isEmpty() ? 0 : completers.split(",").length;
			int y = top + row * 27;

			// Students' rows have a toggle button in the middle, so their text is cut narrower
			// than admins'.
			int width = (EduClientSettings.getS().isAdmin ? 265 : 195);
			b(o, fit("\u00a7e" + assignment.displayId + ". " + assignment.title, width), g / 2 - 160, y, 0xffffff);
			b(o, fit(completed + "/" + studentAmount + " \u00a7a" + trimComma(completers) + " \u00a7c" + trimComma(nonCompleters), width),
					g / 2 - 160, y + 11, 0xffffff);
		}

		EduToolTip.renderToolTipAndClear(this);
	}

	/**
	 * Cuts the text to the given width in pixels.
	 */
	private String fit(String text, int width)
	{
		// Drops one character at a time until the font measures the text within width; an empty
		// string ends the loop.
		while(text.length() > 0 && o.a(text) > width)
		{
			text = text.substring(0, text.length() - 1);
		}
		return text;
	}

	private static String trimComma(String names)
	{
		// Removes at most one trailing comma before the names are shown.
		return names.endsWith(",") ? names.substring(0, names.length() - 1) : names;
	}
}
