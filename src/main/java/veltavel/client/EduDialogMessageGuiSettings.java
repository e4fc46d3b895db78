/*
 * Shows a dialog block's settings: its message and the two numbers given, each in a text field
 * that can be edited only when the settings are changeable, and a close button. The teleport
 * block's settings screen is the same with other labels.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

import unnamed.aut;
import unnamed.awe;
import unnamed.bv;

/**
 * Shows a settings dialog with three text fields (a message or target under the label key, then X
 * and Y) and a close button, under a translated title. A_ builds the fields, and each field is
 * editable only when changeable is set. The screen passes every key, click, tick and draw call on
 * to each field in turn. The tooltip is drawn last so that it lies on top.
 */
public class EduDialogMessageGuiSettings extends awe
{
	private static final int BUTTON_CLOSE = 0;

	private String message;
	private int x;
	private int y;
	private boolean changeable;
	private String textLabelKey;
	private String titleKey;
	private List<EduGuiTextField> textFieldList = new ArrayList<EduGuiTextField>();

	public EduDialogMessageGuiSettings(String message, int x, int y, boolean changeable)
	{
		this(message, x, y, changeable, "MinecraftEdu.EduDialogMessageGuiSettings.Message", "MinecraftEdu.EduDialogMessageGuiSettings.Title");
	}

	/**
	 * Lets a subclass reuse the layout with its own translation keys for the first field's label
	 * and for the title.
	 */
	protected EduDialogMessageGuiSettings(String message, int x, int y, boolean changeable, String textLabelKey, String titleKey)
	{
		this.textLabelKey = textLabelKey;
		this.titleKey = titleKey;
		this.message = message;
		this.x = x;
		this.y = y;
		this.changeable = changeable;
	}

	@SuppressWarnings("unchecked")
	public void A_()
	{
		bv tr = bv.a();
		Keyboard.enableRepeatEvents(true);
		// Both lists are cleared so that running A_ again on the same screen does not pile up
		// duplicate buttons and fields.
		this.i.clear();
		textFieldList.clear();
		this.i.add(new EduGuiButton(BUTTON_CLOSE, g / 2 - 40, h / 2 + 50, 80, 20, tr.a("MinecraftEdu.EduSettingsGui.Close")));

		textFieldList.add(new EduGuiTextField(this, o, g / 2 - 130, h / 2 - 40, 260, 15, message, tr.a(textLabelKey)));
		textFieldList.add(new EduGuiTextField(this, o, g / 2 - 130, h / 2, 60, 15, String.valueOf(x), "X"));
		textFieldList.add(new EduGuiTextField(this, o, g / 2 - 60, h / 2, 60, 15, String.valueOf(y), "Y"));
		for(EduGuiTextField field : textFieldList)
		{
			field.isEnabled = changeable;
		}
	}

	protected void a(aut guibutton)
	{
		if(guibutton.g == BUTTON_CLOSE)
		{
			// Showing a null screen leaves the dialog; nothing typed into the fields is sent or
			// saved anywhere.
			f.a((awe)null);
			f.g();
		}
	}

	protected void a(char typedChar, int keyCode)
	{
		super.a(typedChar, keyCode);
		// Every field gets each key; the field decides whether it takes the key.
		for(EduGuiTextField field : textFieldList)
		{
			field.textboxKeyTyped(typedChar, keyCode);
		}
	}

	protected void a(int mouseX, int mouseY, int mouseButton)
	{
		super.a(mouseX, mouseY, mouseButton);
		for(EduGuiTextField field : textFieldList)
		{
			field.mouseClicked(mouseX, mouseY, mouseButton);
		}
	}

	public void c()
	{
		for(EduGuiTextField field : textFieldList)
		{
			field.updateCursorCounter();
		}
	}

	public void a(int mouseX, int mouseY, float partialTicks)
	{
		e();
		a(o, bv.a().a(titleKey), g / 2, h / 2 - 70, 0xffffff);
		for(EduGuiTextField field : textFieldList)
		{
			field.drawTextBox(mouseX, mouseY);
		}
		// Buttons are drawn after the fields and before the tooltip, so a hovered button's tooltip
		// covers both.
		super.a(mouseX, mouseY, partialTicks);
		EduToolTip.renderToolTipAndClear(this);
	}
}
