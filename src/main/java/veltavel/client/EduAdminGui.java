/*
 * Base of the admin screen's tabs. It draws the tab's background, its title and its own button
 * list i (which hides the raw list of awe), hands clicks on those buttons to a(aut), and closes
 * the whole admin screen on Esc or through closeEduGui. Tabs fill i in A_ and override
 * drawGuiBackground to change the panel.
 */
package veltavel.client;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.atv;
import unnamed.awe;
import unnamed.bjo;
import unnamed.bv;

public class EduAdminGui extends EduSettingsGuiAbstract
{
	/** The title of the tab shown last */
	public static String currentTabName = "";

	protected bv tr = bv.a();

	/**
	 * Closes the admin screen and returns to the game.
	 */
	public void closeEduGui(atv mc)
	{
		EduClientSettings.getS().eduGuiVisible = false;
		mc.a((awe)null);
		mc.g();
	}

	/**
	 * Shows the translated label at index on a button that cycles through labels; an index
	 * outside the list leaves the button as it is.
	 */
	protected void setToggleButtonState(EduGuiButton button, String[] labels, int index)
	{
		if(labels == null || index < 0 || index >= labels.length)
		{
			return;
		}
		button.f = tr.a(labels[index]);
	}

	/**
	 * Draws the admin panel; tabs override it to draw their own.
	 */
	protected void drawGuiBackground(float partialTicks)
	{
		int xSize = 255;
		int ySize = 166;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.f.N.a(new bjo("veltavel_textures/gui/EduAdminMenuNoLogo.png"));
		int left = (g - xSize) / 2;
		int top = (h - ySize) / 2;
		b(left - 50, top, 0, 0, xSize, ySize);
		b(left, top, 5, 0, xSize, ySize);
		b(left + 50, top, 5, 0, xSize - 5, ySize);
	}

	public void a(int mouseX, int mouseY, float partialTicks)
	{
		e();
		drawGuiBackground(partialTicks);
		a(o, currentTabName, g / 2, h / 2 - 75, 0xffffff);
		super.a(mouseX, mouseY, partialTicks);

		for(int k = 0; k < this.i.size(); k++)
		{
			this.i.get(k).a(this.f, mouseX, mouseY);
		}
	}

	protected void a(int mouseX, int mouseY, int mouseButton)
	{
		super.a(mouseX, mouseY, mouseButton);

		if(mouseButton == 0)
		{
			for(int k = 0; k < this.i.size(); k++)
			{
				EduGuiButton guibutton = this.i.get(k);

				if(guibutton.c(this.f, mouseX, mouseY))
				{
					this.a_2 = guibutton;
					this.f.v.a("random.click", 1.0F, 1.0F);
					this.a(guibutton);
					return;
				}
			}
		}
	}

	protected void a(char typedChar, int keyCode)
	{
		// Esc leaves the admin screen, so it is no longer marked visible
		if(keyCode == Keyboard.KEY_ESCAPE)
		{
			closeEduGui(this.f);
			return;
		}
		super.a(typedChar, keyCode);
	}
}
