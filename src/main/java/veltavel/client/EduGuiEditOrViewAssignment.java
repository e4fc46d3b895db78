/*
 * Screen where an admin creates or edits an assignment and a student views one. It has a one-line
 * title field and four stacked description rows that act as a small multi-line text area. The
 * description is one string whose rows are joined by <br>. splitMessageToLines spreads it over the
 * rows when A_ builds the screen, and the key handler moves between rows and rebuilds the string
 * after every key. The Save button joins the rows again with getTextFromTextFields and sends an
 * EduPacketAssignment. The constructor that is used sets newAssignment and isStudent, and these
 * flags decide the button flags set in A_ and whether keys reach the fields at all.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import veltavel.Debug;
import veltavel.client.guiprompt.EduGuiPromptDeleteAssignment;
import veltavel.packets.EduPacketAssignment;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.atv;
import unnamed.aut;
import unnamed.avf;
import unnamed.awe;
import unnamed.bjo;

public class EduGuiEditOrViewAssignment extends EduAdminGui {

	/**
	 * When true, the title gets no initial focus, buttons 0 and 1 have their h and i flags
	 * cleared, and the key handler returns before any field sees a key.
	 */
	private boolean isStudent;
	
	// Settings for the assignment
	private int assignmentId = -1;
	private String assignmentTitle = "";
	/**
	 * Held as rows joined by <br>. For non-students it is rebuilt from the rows on every key
	 * press, so after typing it reflects the rows rather than the value passed to the constructor.
	 */
	private String assignmentDescription = "";
	/**
	 * Set only by the no-argument constructor, which leaves assignmentId at -1. It also keeps the
	 * delete icon from being passed to renderIcon in the draw method.
	 */
	private boolean newAssignment = false;

	private List<EduGuiTextField> textFieldList = new ArrayList<EduGuiTextField>();
	/**
	 * Description rows from top to bottom. A row's index is the number used by the up/down moves
	 * in the key handler and by the <br> join.
	 */
	private List<avf> textAreaFieldList = new ArrayList<avf>();
	private List<EduGuiTextField> textareaList = new ArrayList<EduGuiTextField>();

	//constants
	private final int MAX_ROW_LENGTH = 35;

	//string cache
	protected int maxRows = 3; // Maximim number of rows
	private String[] textSplit = new String[maxRows];

	//internal
	private String splitRegex = "(?<=\\G.{value})";

	//Remove or edit
	public EduGuiEditOrViewAssignment(boolean refresh, int assignmentId)
	{
		// The id is only sent inside a command string through atv.w().h.b. No fields are set here,
		// so the title and description stay empty and assignmentId stays -1.
		if(refresh) {
			atv.w().h.b("/eduassignments openadminguieditorviewassignment "+assignmentId);
		}
	}

	//View the assignments
	public EduGuiEditOrViewAssignment(boolean isStudent,int assignmentId, String assignmentTitle, String assignmentDescription)
	{
		this.isStudent = isStudent;
		this.assignmentId = assignmentId;
		this.assignmentTitle = assignmentTitle;
		this.assignmentDescription = assignmentDescription;
	}

	//Create a new
	public EduGuiEditOrViewAssignment()
	{
		newAssignment = true;
	}

	/**
	 * Lists are cleared first, so repeated calls do not pile up buttons or rows. The order of the
	 * three adds fixes indexes 0 (Save), 1 (remove) and 2 (back), which later code passes to
	 * i.get.
	 */
	@Override
	public void A_() {		
		EduClientSettings.getS().currentEduAdminGuiTab = new EduGuiAssignments(false);
		currentTabName = tr.a("MinecraftEdu.EduGuiAssignments");
		Keyboard.enableRepeatEvents(true);

		int nextTextFieldx = g/2 - 160;
		int nextTextFieldy = h/2 - 37;

		i.clear();
		textFieldList.clear();
		textareaList.clear();
		textAreaFieldList.clear();

		i.add(new EduGuiButton(0, g / 2 - 50, h / 2 + 50, 60, 20, tr.a("Save")));
		i.add(new EduGuiButton(1, g/2+142, h/2+50, 20, 20, tr.a("")));
		i.add(new EduGuiButton(2, g/2-170, h/2 - 77, 40, 20, tr.a("<--")));
		i.get(1).setHoveringText(g/2,5,tr.a("MinecraftEdu.EduGuiEditOrViewAssignment.RemoveAssignment"), 16777215);

		// Text field for the assignment title
		this.textFieldList.add(new EduGuiTextField(this, o, nextTextFieldx, nextTextFieldy, 260, 15,""));
		this.textFieldList.get(0).setMaxStringLength(40);
		this.textFieldList.get(0).isFocused = !isStudent;
		this.textFieldList.get(0).setHelpText(tr.a("MinecraftEdu.EduAdminGuiAssignment.AssignmentTitle"));
		this.textFieldList.get(0).setText(assignmentTitle);

		//Disable delete button if its a new assignment, and save too if a student views it
		if(newAssignment || isStudent)
		{
			this.i.get(1).h = false;
			this.i.get(1).i = false;
		}
		if(isStudent)
		{
			this.i.get(0).h = false;
			this.i.get(0).i = false;
		}

		// The loop runs to maxRows inclusive, so four rows are built, not three. tempheight goes
		// 0, -12, -24, -36, which puts the rows at y = h/2-5, h/2+7, h/2+19 and h/2+31, stacking
		// downward 12 pixels apart.
		int tempheight = 0;

		//Text areas for the assignment description
		for(int row = 0; row < (maxRows+1); row++)
		{
			this.textAreaFieldList.add(new avf(o, g / 2 - 160, h / 2 - 5 - tempheight, 260, 12));
			// Each row gets MAX_ROW_LENGTH (35), the same value the key handler compares against
			// to detect a full row.
			textAreaFieldList.get(row).f(MAX_ROW_LENGTH);
			tempheight -= 12;
		}

		//split string to destination fields
		splitMessageToLines();
 
	}

	/**
	 * Splits on the literal <br> (the regex escapes both angle brackets) and gives line n to row
	 * n. Lines beyond the fourth row are dropped. A row with no matching line is left untouched,
	 * because the inner catch swallows the out-of-range index; for example, "a<br>b" fills rows 0
	 * and 1 only. The outer catch covers a null description.
	 */
	private void splitMessageToLines() {

		try {

			String[] lines = assignmentDescription.split("\\<br\\>");

			for(int row = 0; row < this.textAreaFieldList.size(); row++)
			{
				try {
					textAreaFieldList.get(row).a(lines[row]);
				} catch (Exception e) {
					/*If no line found*/
				}
			}

		} catch (Exception e) {
			/*
			 * NO line found
			 * */
		}
	}

	@Override
	protected void a(aut guibutton)
	{
		// With four rows the joined text always contains three <br> tags, so only an empty title
		// stops the send. The new EduGuiAssignments(true) is passed to f.a whether or not a packet
		// went out.
		if(guibutton.g == 0) {
			if(!this.textFieldList.get(0).getText().isEmpty() &&
					!getTextFromTextFields().isEmpty())
			{
				// Send packet to server
				f.h.sendPacket(
						new EduPacketAssignment(assignmentId, textFieldList.get(0).getText(), this.getTextFromTextFields()));
			} else {
				Debug.printDebug("Empty cannot save");
			}

			// Refresh
			f.a(new EduGuiAssignments(true));
		}

		// The prompt gets the title passed to the constructor, not the current text of the title
		// field.
		if(guibutton.g == 1)
		{
			// Open delete prompt
			this.f.a(new EduGuiPromptDeleteAssignment(this,assignmentId,assignmentTitle));
		}

		if(guibutton.g == 2)
		{
			this.f.a(new EduGuiAssignments(true));
		}
	}

	/**
	 * Only the EduGuiTextField lists get their cursor counters advanced here; the description rows
	 * are not included.
	 */
	@Override
	public void c() {
		super.c();

		for(int i = 0; i < this.textFieldList.size(); i++) {
			this.textFieldList.get(i).updateCursorCounter();
		}

		for(int i = 0; i < this.textareaList.size(); i++) {
			this.textareaList.get(i).updateCursorCounter();
		}
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		super.a(mouseX, mouseY, partialTicks);

		int k = 0;

		try {
			for(k = 0; k < this.textFieldList.size(); k++){
				this.textFieldList.get(k).drawTextBox(mouseX, mouseY);
			}

			// Borders and the g(0xffffffff) setting are reapplied to every row on every frame
			// before it is drawn. An exception from drawing is printed and swallowed, so the
			// label, icon and tooltip below still draw.
			for(k = 0; k < this.textAreaFieldList.size(); k++){
				textAreaFieldList.get(k).setEnableBorders(false);
				textAreaFieldList.get(k).g(0xffffffff);
				textAreaFieldList.get(k).drawEduTextBox();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The label sits at h/2-15, just above the first row at h/2-5.
		this.b(this.o, tr.a("MinecraftEdu.EduAdminGuiAssignment.AssignmentDescription"), g / 2 - 160, h / 2 - 15, 16777215);

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(GL11.GL_BLEND);

		EduIconFactory.init(f, this);
		// Icon 12 is placed at g/2+144, h/2+52, two pixels inside button 1 at g/2+142, h/2+50. It
		// is drawn under the same conditions that leave that button's flags set in A_.
		if(!newAssignment && !isStudent)
			EduIconFactory.renderIcon(12,g/2+144,h/2+52);

		EduToolTip.renderToolTipAndClear(this);
	}

	@Override
	protected void drawGuiBackground(float partialTicks)
	{
		int xSize = 255;
		int ySize = 166;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.f.N.a(
				new bjo("veltavel_textures/gui/EduAdminMenuNoLogo.png"));

		// b is called three times with x at left-50, left and left+50. The last two start at
		// texture x 5, and the last is 250 wide, so together they span left-50 to left+300. For
		// example, g=400 gives left=72 and x from 22 to 372.
		int left = (g - xSize) / 2;
		int top = (h - ySize) / 2;

		b(left - 50, top, 0, 0, xSize, ySize);
		b(left, top, 5, 0, xSize, ySize);
		b(left + 50, top, 5, 0, xSize - 5, ySize);
	}

	protected void a(int mouseX, int mouseY, int mouseButton)
	{
		// After the parent handling, the click goes to the title field and then to every row in
		// order.
		super.a(mouseX, mouseY, mouseButton);

		for (int m = 0; m < this.textFieldList.size(); m++) {
			this.textFieldList.get(m).mouseClicked(mouseX, mouseY, mouseButton);
		}
		
		for (int m = 0; m < this.textAreaFieldList.size(); m++) {
			this.textAreaFieldList.get(m).a(mouseX, mouseY, mouseButton);
		}
	}

	@Override
	protected void a(char typedChar, int keyCode) {
		// There is no return here, so Escape still runs through the rest of the handler after
		// clearing eduGuiVisible and calling f.a(null) and f.g().
		if (keyCode == Keyboard.KEY_ESCAPE) {
			EduClientSettings.getS().eduGuiVisible = false;
			this.f.a((awe)null);
			this.f.g();
		}

		//A student only views the assignment, so no key goes to its fields
		if(isStudent)
		{
			// Only the assignment key binding goes to closeEduGui; every other key goes to the
			// parent handler.
			if (keyCode == this.f.u.keyBindEduGuiAssignment.d) {
				closeEduGui(f);
			} else super.a(typedChar, keyCode);
			return;
		}

		boolean textfieldselected = false;
		boolean textareaselected = false;

		for(int m = 0; m < textFieldList.size();m++)
		{
			//Key pressed on selected title field
			if(textFieldList.get(m).isFocused)
			{
				textFieldList.get(m).textboxKeyTyped(typedChar, keyCode);
				textfieldselected = true;
			}
		}

		for(int m = 0; m < textareaList.size();m++)
		{
			//Key pressed on selected text field
			if(textareaList.get(m).isFocused)
			{
				textareaList.get(m).textboxKeyTyped(typedChar, keyCode);
				textareaselected = true;
			}
		}

		//A key typed in the title is not one for the description rows
		if(textfieldselected)
		{
			return;
		}

		//Keys used in textAreaTextfield handling
		int index = getFocusedTextArea();
		// When no row reports l(), index is 0. The saved h() of that row is passed to e(...) on
		// the target row by Up, Down and Enter.
		int cursorPos = this.textAreaFieldList.get(index).h();

		//Up arrow
		if (keyCode == Keyboard.KEY_UP) {
			// Row 0 has no row above, so Up does nothing there. The return keeps Up away from the
			// loop below, which passes keys to every row.
			if (index > 0) {
				this.textAreaFieldList.get(index).b(false);
				this.textAreaFieldList.get(index - 1).b(true);
				this.textAreaFieldList.get(index - 1).e(cursorPos);
			}
			return;
		}

		//Down arrow
		if (keyCode == Keyboard.KEY_DOWN) {
			// With four rows, size()-1 is 3, so Down on the bottom row is swallowed.
			if ((index < (this.textAreaFieldList.size() - 1))) {
				this.textAreaFieldList.get(index).b(false);
				this.textAreaFieldList.get(index + 1).b(true);
				this.textAreaFieldList.get(index + 1).e(cursorPos);
			}
			return;
		}

		//Left arrow at leftmost side of the box
		if(keyCode==Keyboard.KEY_LEFT)
		{
			//Cursor at the start of the line
			if(this.textAreaFieldList.get(index).h()==0)
			{
				// On row 0, Left at h() of 0 falls through to the normal row handling.
				if(index > 0)
				{
					this.textAreaFieldList.get(index).b(false);
					this.textAreaFieldList.get(index - 1).b(true);
					this.textAreaFieldList.get(index - 1).e();
					return;
				}
			}
		}

		//Right arrow at rightmost side of the box
		if(keyCode==Keyboard.KEY_RIGHT)
		{
			//At rightmost side of box
			if(this.textAreaFieldList.get(index).h()==MAX_ROW_LENGTH )
			{
				// Right moves on only when h() equals 35; at any other position, or on the last
				// row, it falls through.
				if((index < (this.textAreaFieldList.size() - 1)))
				{
					this.textAreaFieldList.get(index).b(false);
					this.textAreaFieldList.get(index + 1).b(true);
					this.textAreaFieldList.get(index + 1).d();
					return;
				}
			}
		}

		//enter key pressed
		if(keyCode==Keyboard.KEY_RETURN)
		{
			// Enter always returns, so it never reaches the rows; on the last row it does nothing.
			if((index < (this.textAreaFieldList.size() - 1)))
			{
				this.textAreaFieldList.get(index).b(false);
				this.textAreaFieldList.get(index + 1).b(true);
				this.textAreaFieldList.get(index + 1).e(cursorPos);
			}
			return;
		}

		//Backspace key pressed and at the start of a line
		if(keyCode==Keyboard.KEY_BACK)
		{
			if(this.textAreaFieldList.get(index).h()==0)
			{
				// There is no return, so after the move the backspace still goes through the loop
				// below to every row.
				if(index > 0)
				{
					this.textAreaFieldList.get(index).b(false);
					this.textAreaFieldList.get(index - 1).b(true);
					this.textAreaFieldList.get(index - 1).e();
				}
			}
		}

		//If not key left
		if(keyCode!=Keyboard.KEY_LEFT)
		{
			//At rightmost side of box
			if(this.textAreaFieldList.get(index).h()==MAX_ROW_LENGTH )
			{
				// When a full row has a row below, one of two things happens. With no space in the
				// row, the handler just moves to the next row. With a space and an empty next row,
				// the text after the last space moves down. For example, with the last space at
				// index 29, chars 0..28 stay, chars 30..34 move and the space is dropped. If the
				// next row already has text, nothing moves.
				if((index < (this.textAreaFieldList.size() - 1)))
				{
					String tempstr = this.textAreaFieldList.get(index).b();
					int t = tempstr.lastIndexOf(' ',MAX_ROW_LENGTH);

					//Dont add if no space found
					if(t==-1)
					{
						this.textAreaFieldList.get(index).b(false);
						this.textAreaFieldList.get(index + 1).b(true);
					}
					//ELse do
					else
					{
						//Add word to next field if field is empty
						if(this.textAreaFieldList.get(index+1).b().isEmpty())
						{
							String wordToMove = this.textAreaFieldList.get(index).b().substring(t+1, MAX_ROW_LENGTH);
							String lineToLeave = this.textAreaFieldList.get(index).b().substring(0,t);
							this.textAreaFieldList.get(index).a(lineToLeave);
							this.textAreaFieldList.get(index).b(false);

							this.textAreaFieldList.get(index + 1).a(wordToMove);
							this.textAreaFieldList.get(index + 1).b(true);
						}
					}
				}
			}
		}

		//Update server string
		assignmentDescription = "";
		// Every row gets the key through a(typedChar, keyCode), and the string is rebuilt
		// afterwards with <br> only between rows, so four empty rows give "<br><br><br>". Unlike
		// getTextFromTextFields, this keeps any <br> typed into a row.
		for(int m = 0; m < this.textAreaFieldList.size();m++)
		{
			this.textAreaFieldList.get(m).a(typedChar, keyCode);

			//Separate rows with break tags
			if(m != 0)
			{
				assignmentDescription += "<br>"+this.textAreaFieldList.get(m).b();
			} else {
				assignmentDescription += this.textAreaFieldList.get(m).b();
			}

			// Stays true if any row reports l() after the key has been handled.
			textareaselected |= this.textAreaFieldList.get(m).l();
		}

		// textfieldselected is false by this point, so the close or parent handling depends only
		// on no row reporting l().
		if(!textfieldselected && !textareaselected)
		{
			if (keyCode == this.f.u.keyBindEduGuiAssignment.d) {
				closeEduGui(f);
			} else super.a(typedChar, keyCode);
		}
	}

	private int getFocusedTextArea() {

		// Returns the first row whose l() is true, so if more than one does, the lower index wins.
		for(int i = 0; i < this.textAreaFieldList.size(); i++)
		{
			if(textAreaFieldList.get(i).l())
				return i;
		}

		return 0;
	}

	/**
	 * Joins all textfields cacheStrings and separates them with <br>. Also removes old <br>
	 * @return the joined description
	 */
	private String getTextFromTextFields() {

		String message = "";
		String helperString = "";

		for(int i = 0; i < textAreaFieldList.size(); i++)
		{
			helperString = textAreaFieldList.get(i).b();
			// Stripping typed tags keeps the row count stable when splitMessageToLines splits the
			// text again. For example, rows "a<br>b", "c", "", "" join to "ab<br>c<br><br>".
			helperString = helperString.replace("<br>", "");

			if(i != 0)
			{
				message += "<br>"+helperString;
			} else {
				message += helperString;
			}
		}

		return message;
	}
}
