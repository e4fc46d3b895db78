/*
 * Prompt asking whether to password-protect the player's alias. Yes passes a new
 * EduGuiProtectAlias in set mode to f.a. No sets doNotPasswordProtectAlias in the stored login
 * data and passes a new bcy built from the stored server address and port. Cancel passes an avn
 * wrapping a blt. The draw method prints four translated lines above the buttons.
 */
package veltavel.client;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.aut;
import unnamed.avn;
import unnamed.awe;
import unnamed.bcy;
import unnamed.bjo;
import unnamed.blt;
import unnamed.bv;

public class EduGuiProtectAliasPrompt extends awe {

	/**
	 * The ids match the order of the adds in A_, which the handler relies on when it compares them
	 * with g.
	 */
	private static int BUTTON_NO = 0;
	private static int BUTTON_YES = 1;
	private static int BUTTON_CANCEL = 2;

	public void A_()
	{
		Keyboard.enableRepeatEvents(true);
		this.i.clear();
		int buttonX = g / 2 - 40;
		int buttonY = h / 2;
		
		bv tr = bv.a();
		
		// No is at buttonX+40 = g/2 and Yes at g/2-70, so Yes sits on the left even though it is
		// added second.
		i.add(new EduGuiButton(BUTTON_NO, buttonX + 40, buttonY + 40, 60, 20,tr.a("No")));
		i.add(new EduGuiButton(BUTTON_YES, buttonX - 30, buttonY + 40, 60, 20,tr.a("Yes")));
		i.add(new EduGuiButton(BUTTON_CANCEL, 0, 0, 80, 20, "<- "+tr.a("gui.cancel")));

		a('*', 100);
	}

	protected void a(aut guibutton)
	{
		if(guibutton.g == BUTTON_YES) {		
			// Go to the password set-menu
			f.a(new EduGuiProtectAlias(true,false,""));
		} else if(guibutton.g == BUTTON_NO) {
			// Log in without protecting the alias
			EduLoginData lastServerData = EduClientTemp.getS().lastServerData;
			// Only this flag is changed; any password fields in the stored data are left as they
			// were.
			lastServerData.doNotPasswordProtectAlias = true;
			f.a(new bcy(this,
					f, EduClientTemp.getS().lastServerIP, EduClientTemp.getS().lastServerPort));
		} else if(guibutton.g == BUTTON_CANCEL) {
			// Go back to main menu
			f.a(new avn(new blt()));
		}
	}

	/**
	 * Adds nothing to the parent's mouse handling.
	 */
	protected void a(int mouseX, int mouseY, int mouseButton)
	{
		super.a(mouseX, mouseY, mouseButton);
	}

	public void a(int mouseX, int mouseY, float partialTicks)
	{
		e();

		super.a(mouseX, mouseY, partialTicks);

		drawGuiBackground();

		// Each element is cast to aut before a(f, x, y) is called on it.
		for(Object but:this.i) {
			aut button = (aut)but;
			button.a(f, mouseX, mouseY);
		}

		bv tr = bv.a();
		
		String text = tr.a("MinecraftEdu.EduGuiProtectAliasPrompt.yourAliasIs")+" "+"\u00a7b"+EduClientSettings.getS().clientPlayerSettings.getPlayerAlias();
		String text2 = tr.a("MinecraftEdu.EduGuiProtectAliasPrompt.notProtected");
		String text3 = tr.a("MinecraftEdu.EduGuiProtectAliasPrompt.doYouWishToSet");
		String text4 = tr.a("MinecraftEdu.EduGuiProtectAliasPrompt.toProtectYourIdentity");
		
		// Lines sit at h/2-46, -28, -16 and -4. The first gap is 18 pixels and the others are 12,
		// all above the buttons at h/2+40.
		a(o, text, g / 2, h / 2-46, 16777215);
		a(o, text2, g / 2, h / 2-28, 16777215);
		a(o, text3, g / 2, h / 2-16, 16777215);
		a(o, text4, g / 2, h / 2-4, 16777215);
	}

	protected void drawGuiBackground()
	{
		int xSize = 255;
		int ySize = 166;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.f.N.a(
				new bjo("veltavel_textures/gui/EduBuildToolsMenu.png"));

		// Centres the 255x166 panel; the three calls to b then span left-50 to left+300.
		int left = (g - xSize) / 2;
		int top = (h - ySize) / 2;

		b(left - 50, top, 0, 0, xSize, ySize);
		b(left, top, 5, 0, xSize, ySize);
		b(left + 50, top, 5, 0, xSize - 5, ySize);
	}
}
