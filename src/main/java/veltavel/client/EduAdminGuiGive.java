/*
 * Builds the Give tab of the admin screen, where an item, an amount and a recipient are typed into
 * three text fields and sent as a give command. Each keystroke in the item field refills a
 * drop-down of matches from EduGiveHelper, and clicking an entry copies its text into the field.
 * The give handler clamps the amount and resolves the item text to an id from numeric input,
 * record names, a grenade prefix or the tr lookup. The private give method then builds a /give or
 * /educommand give-all string, using the sub-item data that EduGiveHelper holds. Field values are
 * kept in static fields, so they reappear when the tab is rebuilt.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import veltavel.common.EduGiveHelper;
import veltavel.global.Version;

import org.lwjgl.input.Keyboard;

import unnamed.att;
import unnamed.aut;
import unnamed.awe;
import unnamed.bgw;
import unnamed.bv;
import unnamed.yr;

public class EduAdminGuiGive extends EduAdminGui
{
	/**
	 * These are static so the last entries survive A_ building a fresh instance of this tab; only
	 * give writes them, after a command is sent.
	 */
	private static String lastGiveItemName = "";
	private static String lastGiveAmount = "";
	private static String lastGiveUsername = "";

	private List<EduGuiTextField> textFieldList = new ArrayList<EduGuiTextField>();
	private boolean showDropDownPopup = false;
	private List<EduDropDownItem> dropDownList = new ArrayList<EduDropDownItem>();
	private static boolean firstStart = true;
	private boolean isSubItem = false;
	private int subItemId;
	/**
	 * Used to draw the item stack beside each drop-down entry.
	 */
	bgw itemrenderer = new bgw();

	@Override
	public void A_()
	{
		EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiGive();
		EduAdminGuiGive.currentTabName = tr.a("MinecraftEdu.EduAdminGuiGive.Give");
		// With LWJGL repeat events on, a held key produces repeated key events, so holding a key
		// keeps editing the text fields.
		Keyboard.enableRepeatEvents(true);
		// All three lists are rebuilt from scratch, so clearing them keeps repeated A_ calls from
		// duplicating widgets or leaving stale drop-down entries.
		this.i.clear();
		this.textFieldList.clear();
		this.dropDownList.clear();

		final int nextTextFieldX = this.g / 2 - 160;
		int nextTextFieldY = this.h / 2 - 37;

		// The first time the tab is built, the recipient defaults to the player's own alias;
		// after that the saved name is filled in below.
		if (EduAdminGuiGive.firstStart)
		{
			EduAdminGuiGive.lastGiveUsername = EduClientSettings.getS().clientPlayerSettings.getPlayerAlias();
			EduAdminGuiGive.firstStart = false;
		}

		// build the two buttons
		this.i.add(new EduGuiButton(0, nextTextFieldX, this.h / 2 + 45, 70, 20,
				tr.a("MinecraftEdu.EduAdminGuiGive.GiveItemToUser")));
		this.i.add(new EduGuiButton(1, nextTextFieldX + 80, this.h / 2 + 45, 70, 20,
				tr.a("MinecraftEdu.EduAdminGuiGive.GiveItemToAll")));
		this.i.get(0).buttonTextureFile = "veltavel_textures/gui/EduAdminGuiButtons.png";
		this.i.get(1).buttonTextureFile = "veltavel_textures/gui/EduAdminGuiButtons.png";

		// add two buttons for resetting the textfields
		this.i.add(new EduGuiButton(3, nextTextFieldX + 262, this.h / 2 + 27, 30, 15, ""));
		// The reset buttons get ids 3 and 4 but list indices 2 and 3. Id 4 sits at h/2 - 37, level
		// with the item field, and id 3 at h/2 + 27, level with the recipient field (h/2 - 37 + 32
		// + 32).
		this.i.add(new EduGuiButton(4, nextTextFieldX + 262, this.h / 2 - 37, 30, 15, ""));

		// Indices 2 and 3 are the two reset buttons, which share the 0, 199 texture position and
		// the reset tooltip.
		for (int i = 2; i <= 3; i++)
		{
			this.i.get(i).buttonTextureFile = "veltavel_textures/gui/EduAdminGuiButtons.png";
			this.i.get(i).setTextureRenderPositions(0, 199);
			this.i.get(i).setHoveringText(this.g / 2, 5, tr.a("MinecraftEdu.resetButtonTextField"),
					16777215);
		}

		// disable the give buttons until an item has been entered
		this.i.get(0).h = false;
		this.i.get(1).h = false;

		// Hover texts
		this.i.get(0).setHoveringText(this.g / 2, 5,
				tr.a("MinecraftEdu.EduAdminGuiGive.HoverGiveItemToUser"), 16777215);
		this.i.get(1).setHoveringText(this.g / 2, 5,
				tr.a("MinecraftEdu.EduAdminGuiGive.HoverGiveItemToAll"), 16777215);

		// Create the textfields
		this.textFieldList.add(0, new EduGuiTextField(this, this.o, nextTextFieldX, nextTextFieldY,
				260, 15, ""));
		// The fields sit 32 apart: with h = 240, the item, amount and recipient fields are at y
		// 83, 115 and 147, and the amount field is only 20 wide.
		this.textFieldList.add(1, new EduGuiTextField(this, this.o, nextTextFieldX, nextTextFieldY += 32,
				20, 15, ""));
		this.textFieldList.add(2, new EduGuiTextField(this, this.o, nextTextFieldX, nextTextFieldY += 32,
				260, 15, ""));

		// Set the focus
		this.textFieldList.get(0).isFocused = true;
		this.textFieldList.get(1).isFocused = false;
		this.textFieldList.get(2).isFocused = false;

		// Set the size
		this.textFieldList.get(0).setMaxStringLength(27);
		// A limit of two characters allows amounts up to 99, which the give handler later clamps
		// to 64.
		this.textFieldList.get(1).setMaxStringLength(2);
		this.textFieldList.get(2).setMaxStringLength(27);

		// Set the help texts
		this.textFieldList.get(0).helpText = tr.a("MinecraftEdu.EduAdminGuiGive.GiveItem");
		this.textFieldList.get(1).helpText = tr.a("MinecraftEdu.EduAdminGuiGive.Amount");
		this.textFieldList.get(2).helpText = tr.a("MinecraftEdu.EduAdminGui.ToUser");

		// Set the tooltips
		this.textFieldList.get(0).setHoveringText(this.g / 2, 5,
				tr.a("MinecraftEdu.EduAdminGuiGive.HoverGiveItem"), 16777215);
		this.textFieldList.get(1).setHoveringText(this.g / 2, 5,
				tr.a("MinecraftEdu.EduAdminGuiGive.HoverAmount"), 16777215);
		this.textFieldList.get(2).setHoveringText(this.g / 2, 5,
				tr.a("MinecraftEdu.EduAdminGuiGive.HoverToUser"), 16777215);

		// Insert last data, if any
		this.textFieldList.get(0).setText(EduAdminGuiGive.lastGiveItemName);
		this.textFieldList.get(1).setText(EduAdminGuiGive.lastGiveAmount);
		this.textFieldList.get(2).setText(EduAdminGuiGive.lastGiveUsername);

		this.a('*', 100); // just to update the list
	}

	@Override
	protected void a(final aut guibutton)
	{
		// Give buttons (3 and 4 reset the textfields)
		if (guibutton.g != 3 && guibutton.g != 4)
		{

			// Default amount if none has been inserted
			if (this.textFieldList.get(1).getText().equals(""))
			{
				this.textFieldList.get(1).setText("1");
			}

			// An empty recipient falls back to the player's own alias.
			if (this.textFieldList.get(2).getText().equals(""))
			{
				this.textFieldList.get(2).setText(EduClientSettings.getS().clientPlayerSettings
						.getPlayerAlias());
			}

			// Check for numbers
			try
			{
				// Tracing the amount normalisation: "" becomes "1", "ab" fails to parse and
				// becomes "1", "0" and "-5" become "1", and "99" becomes "64".
				Integer.parseInt(this.textFieldList.get(1).getText());
			}
			catch (final java.lang.NumberFormatException e)
			{
				this.textFieldList.get(1).setText("1");
			}

			// Keep the amount between 1 and 64
			if (Integer.parseInt(this.textFieldList.get(1).getText()) < 1)
			{
				this.textFieldList.get(1).setText("1");
			}
			if (Integer.parseInt(this.textFieldList.get(1).getText()) > 64)
			{
				this.textFieldList.get(1).setText("64");
			}

			// An id or a record has no sub-kind; a name sets it again in findItem
			EduGiveHelper.isSubItem = false;

			// Check if it is a number
			int itemToGiveID = -1;
			try
			{
				// Numbers from 1 to 9999 are sent as ids directly; 0, negatives, 10000 and up, and
				// any text take the name lookup below. For example, "35" is sent as id 35, but "0"
				// is searched as a name.
				itemToGiveID = Integer.parseInt(this.textFieldList.get(0).getText());
			}
			catch (final NumberFormatException e)
			{
				itemToGiveID = -1; // then it's maybe a text
			}

			// Give number
			if (itemToGiveID > 0 && itemToGiveID < 10000)
			{
				this.give(guibutton, Integer.toString(itemToGiveID));
			}
			else
			// Give text
			{
				// get the ID and give
				String itemKey = "";
				String itemNameLocalized = "";

				// Check if it is a grenade
				final String temp = this.textFieldList.get(0).getText().toLowerCase();
				// For a grenade, the text of tr.a("potion.prefix.grenade") and a space is removed
				// and the remainder goes to the item search.
				if (temp.toLowerCase()
						.startsWith(tr.a("potion.prefix.grenade").toLowerCase()))
				{
					itemNameLocalized = temp
							.replace(tr.a("potion.prefix.grenade").toLowerCase() + " ", "");
				}
				else
				{
					// record? Without a known record name after the second dash the text is
					// looked up like any other name.
					// get the record name after the second dash
					final String[] parts = temp.split("\\-");
					final yr record = parts.length > 2 ? yr.e(parts[2].replace(" ", "")) : null;
					if (temp.toLowerCase().startsWith(tr.a("item.record.name").toLowerCase())
							&& record != null)
					{
						final String recordId = Integer.toString(record.cv);
						give(guibutton, recordId);
						return;
					}
					else
					{
						// Other text is turned into a translation key by tr.getKeyForValue and
						// translated back, so the search uses the localized name that key maps to.
						itemKey = tr
								.getKeyForValue(tr.a(this.textFieldList.get(0).getText().toLowerCase()));
						itemNameLocalized = tr.a(itemKey).toLowerCase();
					}
				}

				// init the helper for finding the items
				EduGiveHelper.findItem(itemNameLocalized);

				// Report if not found
				String itemID = EduGiveHelper.itemID;
				// findItem above leaves its result in the static itemID, which is empty when
				// nothing matched, and give also reads isSubItem and subItemId. That call must
				// therefore come before these reads.
				if (!EduGiveHelper.itemID.equals(""))
				{
					// map block ids to the ids of their placeable items
					if (itemID.equals("75"))
					{
						itemID = "76";
					}
					if (itemID.equals("63"))
					{
						itemID = "323";
					}

					give(guibutton, itemID);
				}
				else
				{
					// The not-found message goes to f.h.a, and no command is sent.
					this.f.h.a(tr.a("MinecraftEdu.EduAdminGui.ItemNotFound"));
				}

			}
		}
		else
		{
			// reset the textfields
			if (guibutton.g == 4)
			{
				// Clearing a field also focuses it, and the drop-down refresh afterwards drops
				// entries built for the old text.
				this.textFieldList.get(0).setText("");
				this.textFieldList.get(0).isFocused = true;
			}
			if (guibutton.g == 3)
			{
				this.textFieldList.get(2).setText("");
				this.textFieldList.get(2).isFocused = true;
			}
			this.updateDropDownList();
		}
	}

	@Override
	public void a(final int mouseX, final int mouseY, final float partialTicks)
	{
		super.a(mouseX, mouseY, partialTicks);

		final bv translator = bv.a();

		// Premium?
		if (Version.getEduVersion() == 0)
		{
			this.b(this.o, translator.a("MinecraftEdu.PurchasePremium"),
					(this.g / 2) - 180, 10, 16711680);
		}

		// Paint my textfield
		for (int i = 0; i < this.textFieldList.size(); i++)
		{
			this.textFieldList.get(i).drawTextBox(mouseX, mouseY);
		}

		// remove the popup if the textfield loses the focus
		if (!this.textFieldList.get(0).isFocused
				|| this.textFieldList.get(0).getText().length() == 0)
		{
			// The popup is hidden and emptied whenever the item field is unfocused or empty, so
			// old entries don't show once focus moves away.
			this.showDropDownPopup = false;
			this.dropDownList.clear();
		}

		// paint my popup
		if (this.showDropDownPopup)
		{
			// Draw the drop down entries and their item icons
			try
			{
				// Each entry's button is drawn first, then its item icon 2 in from the button's d
				// and e; entries without an itemstack show only the button.
				att.b();
				for (int i = 0; i < this.dropDownList.size(); i++)
				{
					final EduDropDownItem currentItem = this.dropDownList.get(i);
					this.dropDownList.get(i).eduguibutton.a(this.f, mouseX, mouseY);
					if (currentItem.itemstack != null)
					{
						this.itemrenderer.a(this.o, this.f.N, currentItem.itemstack,
								this.dropDownList.get(i).eduguibutton.d + 2,
								this.dropDownList.get(i).eduguibutton.e + 2);
					}
				}
			}
			catch (final Exception e)
			{}
			// att.a() sits outside the try, so it still runs when drawing an entry throws and the
			// exception is dropped.
			att.a();
		}

		// Tool Tip
		EduToolTip.renderToolTipAndClear(this);
	}

	@Override
	public void c()
	{
		// Give buttons are enabled only when an item has been entered (not in the free version)
		if (Version.getEduVersion() != 0)
		{
			// In c, both give buttons are enabled only when the item text is non-blank after trim,
			// so "  " leaves them disabled. In Edu version 0 this step is skipped, and the buttons
			// keep the disabled state set in A_.
			this.i.get(0).h = this.textFieldList.get(0).getText().trim().length() > 0 ? true
					: false;
			this.i.get(1).h = this.textFieldList.get(0).getText().trim().length() > 0 ? true
					: false;
		}

		// update the cursor
		for (int i = 0; i < this.textFieldList.size(); i++)
		{
			// Every text field's cursor counter is updated, focused or not.
			this.textFieldList.get(i).updateCursorCounter();
		}
	}

	private void updateDropDownList()
	{
		// The list is cleared first, so it reflects only the current text.
		this.dropDownList.clear();

		final String inputtedItem = this.textFieldList.get(0).getText().toLowerCase();

		// findItemForDropDownMenu fills dropDownList in place from the lowercased item text, with
		// g and h passed along.
		EduGiveHelper.findItemForDropDownMenu(inputtedItem, this.dropDownList, this.g, this.h);
	}

	@Override
	protected void a(final char typedChar, final int keyCode)
	{
		// keyCode 1 runs these close steps but does not return, so the key still goes on to the
		// text-field and drop-down handling below.
		if (keyCode == Keyboard.KEY_ESCAPE)
		{
			EduClientSettings.getS().eduGuiVisible = false;
			this.f.a((awe) null);
			this.f.g();

		}

		// internal call from A_(), nothing typed
		if (typedChar == '*' && keyCode == 100)
		{
			return;
		}
		else
		{
			// test if a textfield is selected
			boolean textfieldselected = false;
			// Every focused field gets the key; if none is focused, the key may close the tab or
			// go to the base handler.
			for (int i = 0; i < this.textFieldList.size(); i++)
			{
				if (this.textFieldList.get(i).isFocused)
				{
					this.textFieldList.get(i).textboxKeyTyped(typedChar, keyCode);
					textfieldselected = true;
				}
			}

			if (!textfieldselected)
			{
				// close gui when pressing the give tab key, and no text field is selected
				if (keyCode == this.f.u.keyBindEduGuiGive.d)
				{
					// The tab key closes the tab only when no field is focused, so it can still be
					// typed into a field.
					this.closeEduGui(this.f);
					return;
				}
				super.a(typedChar, keyCode);
			}
		}

		// Update Dropdown
		if (this.textFieldList.get(0).isFocused
				&& this.textFieldList.get(0).getText().length() > 0)
		{
			// The drop-down is rebuilt after every keystroke that leaves the focused item field
			// non-empty, so it follows the text as it is typed.
			this.updateDropDownList();
			this.showDropDownPopup = true;
		}
	}

	@Override
	protected void a(final int mouseX, final int mouseY, final int mouseButton)
	{
		if (mouseButton == 0)
		{
			// take over the clicked drop down entry
			for (int i = 0; i < this.dropDownList.size(); i++)
			{
				// A clicked entry's f text replaces the item field before the text fields see the
				// click.
				if (this.dropDownList.get(i).eduguibutton.c(this.f, mouseX, mouseY))
				{
					this.textFieldList.get(0).setText(this.dropDownList.get(i).eduguibutton.f);

				}
			}

			// click through the text fields
			for (int i = 0; i < this.textFieldList.size(); i++)
			{
				// Every field is passed the click, not just the first one under the mouse.
				this.textFieldList.get(i).mouseClicked(mouseX, mouseY, mouseButton);
			}

		}
		// The base handler gets every click, whether it is the left button or not.
		super.a(mouseX, mouseY, mouseButton);
	}

	private void give(final aut guibutton, final String itemID)
	{
		// give button
		if (guibutton.g == 0)
		{
			// For example, amount "3", recipient <user> and id "5" give "/give <user> 5 3". When
			// isSubItem is set, EduGiveHelper.subItemId is appended as a fourth argument.
			if (EduGiveHelper.isSubItem)
			{
				this.f.h.b("/give " + this.textFieldList.get(2).getText() + " " + itemID + " "
						+ this.textFieldList.get(1).getText() + " " + EduGiveHelper.subItemId);
			}
			else
			{
				this.f.h.b("/give " + this.textFieldList.get(2).getText() + " " + itemID + " "
						+ this.textFieldList.get(1).getText());
			}
		}
		// give-all button
		else if (guibutton.g == 1)
		{
			// Give-all has no recipient, so it sends "/educommand give-all 5 3", or
			// give-all-subitem with the sub-item id appended.
			String cmdStart = "/educommand give-all";

			if (EduGiveHelper.isSubItem)
			{
				cmdStart = "/educommand give-all-subitem";
				this.f.h.b(cmdStart + " " + itemID + " " + this.textFieldList.get(1).getText()
						+ " " + EduGiveHelper.subItemId);
			}
			else
			{
				this.f.h.b(cmdStart + " " + itemID + " " + this.textFieldList.get(1).getText());
			}
		}

		// Save data for the next time the gui is opened
		EduAdminGuiGive.lastGiveItemName = this.textFieldList.get(0).getText();
		EduAdminGuiGive.lastGiveAmount = this.textFieldList.get(1).getText();
		EduAdminGuiGive.lastGiveUsername = this.textFieldList.get(2).getText();
	}
}
