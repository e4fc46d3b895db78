/*
 * Password screen for the player's alias with two modes: isNewPassword asks the player to set a
 * password, otherwise to log in with one, and passwordIncorrect adds an error line. The continue
 * button's h flag starts false, and c() sets it to whether the trimmed entry is longer than four
 * characters; the key handler checks the same rule for Enter. Continuing writes the plain text and
 * its Security.getMd5 value into the login data held by EduClientTemp, then passes a new bcy built
 * from the stored address and port to f.a. Cancel passes EduGuiProtectAliasPrompt in set mode, or
 * an avn in login mode.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import veltavel.global.tools.Security;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.aut;
import unnamed.avn;
import unnamed.awe;
import unnamed.bcy;
import unnamed.bjo;
import unnamed.blt;
import unnamed.bv;

public class EduGuiProtectAlias extends awe {

	bv tr;
	
	/**
	 * These ids are also indexes into i, because A_ adds the buttons in this order.
	 */
	private static int BUTTON_CONTINUE = 0;
	private static int BUTTON_CANCEL = 1;

	/**
	 * This class's own loops click and draw the buttons through this list.
	 */
	protected List<EduGuiButton> i = new ArrayList<EduGuiButton>();
	
	private EduGuiTextField aliasPasswordTextfield;
	
	private boolean isNewPassword;
	private boolean passwordIncorrect;
	private String notifyMessage = "";
	/**
	 * Put back into the field by A_, so a rebuilt screen keeps the typed text.
	 */
	private String presetPassword = "";

	public EduGuiProtectAlias(boolean isNewPassword, boolean passwordIncorrect, String presetPassword) {
		this.isNewPassword = isNewPassword;
		this.passwordIncorrect = passwordIncorrect;
		this.presetPassword = presetPassword;
	}

	public void A_()
	{
		tr = bv.a();
		this.i.clear();
		Keyboard.enableRepeatEvents(true);
		
		aliasPasswordTextfield = new EduGuiTextField(this, o, g / 2 - 125, h / 2 - 10, 250, 15,"");
		aliasPasswordTextfield.isEnabled = true;
		aliasPasswordTextfield.setMaxStringLength(47);
		
		if(isNewPassword)
		{
			aliasPasswordTextfield.helpText = tr.a("MinecraftEdu.EduGuiProtectAlias.createPassword")+" "+"\u00a7b"+EduClientSettings.getS().clientPlayerSettings.getPlayerAlias();
		} else {
			aliasPasswordTextfield.helpText = tr.a("MinecraftEdu.EduGuiProtectAlias.loginPassword")+" "+"\u00a7b"+EduClientSettings.getS().clientPlayerSettings.getPlayerAlias();
		}
		
		aliasPasswordTextfield.helpTextX = 1;
		aliasPasswordTextfield.setText(presetPassword);

		int buttonY = h / 2;
		
		String continueButtonText = "";
		
		if(isNewPassword)
		{
			continueButtonText = tr.a("MinecraftEdu.EduGuiProtectAlias.setAliasPassword"); 
		} else {
			continueButtonText = tr.a("MinecraftEdu.EduGuiProtectAlias.loginWithAliasPassword"); 
		}
		
		i.add(new EduGuiButton(BUTTON_CONTINUE, g / 2 - 70, buttonY + 40, 140, 20,continueButtonText));
		i.add(new EduGuiButton(BUTTON_CANCEL, 0, 0, 80, 20, "<- "+tr.a("gui.cancel")));

		// Starts false; c() sets it again from the field text.
		i.get(BUTTON_CONTINUE).h = false;
		aliasPasswordTextfield.setFocused(true);
	}

	protected void a(aut guibutton) {
					
		// The plain text goes to lastServerAliasPassword and only the getMd5 value goes to
		// encryptedAliasPassword. doNotPasswordProtectAlias is cleared so the stored data records
		// a protected alias.
		if(guibutton.g == BUTTON_CONTINUE) {
						
			// Set temp password
			EduClientTemp.getS().lastServerAliasPassword = aliasPasswordTextfield.getText();
			EduLoginData lastServerData = EduClientTemp.getS().lastServerData;
			lastServerData.doNotPasswordProtectAlias = false;
			lastServerData.encryptedAliasPassword = Security.getMd5(aliasPasswordTextfield.getText());
			
			// Log in to server
			f.a(new bcy(this,
					f, EduClientTemp.getS().lastServerIP, EduClientTemp.getS().lastServerPort));
			
		} else if(guibutton.g == BUTTON_CANCEL) {
			// Go back to the alias prompt or the main menu
			if(isNewPassword) {
				f.a(new EduGuiProtectAliasPrompt());
			} else {
				f.a(new avn(new blt()));
			}
		}
	}

	protected void a(char typedChar, int keyCode)
	{
		super.a(typedChar, keyCode);

		aliasPasswordTextfield.textboxKeyTyped(typedChar, keyCode);
		
		// super.a and the field see the key first. Enter submits only when the trimmed text has
		// more than four characters, so "  abcd " (four after trimming) is refused, matching the
		// rule in c().
		if (typedChar == '\r' && aliasPasswordTextfield.getText().trim().length() > 4) {
			this.a(this.i.get(BUTTON_CONTINUE));
		}
	}

	protected void a(int mouseX, int mouseY, int mouseButton)
	{
		super.a(mouseX, mouseY, mouseButton);

		aliasPasswordTextfield.mouseClicked(mouseX, mouseY, mouseButton);
		
		// Only button 0 is checked. Every button whose c(f, x, y) is true is stored in a_2,
		// "random.click" is passed to f.v.a, and the button goes to the handler.
		if (mouseButton == 0) {
			for (int l = 0; l < i.size(); l++) {
				EduGuiButton guibutton = i.get(l);

				if (guibutton.c(f, mouseX, mouseY)) {
					a_2 = guibutton;
					f.v.a("random.click", 1.0F, 1.0F);
					a(guibutton);
				}
			}
		}
	}

	public void c()
	{
		aliasPasswordTextfield.updateCursorCounter();
		i.get(BUTTON_CONTINUE).h = (aliasPasswordTextfield.getText().trim().length() > 4);
	}

	/**
	 * Order: e(), the parent, the background, the buttons, the masked field, and finally the error
	 * line, so each later item is drawn over the earlier ones.
	 */
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		e();

		super.a(mouseX, mouseY, partialTicks);

		drawGuiBackground();

		for(EduGuiButton button : this.i) {
			button.a(f, mouseX, mouseY);
		}
		
		aliasPasswordTextfield.drawPasswordTextBox(mouseX, mouseY);
		
		if(passwordIncorrect)
		{
			// The error line has a fixed y of 25, independent of screen height.
			this.b(this.o, bv.a().a("MinecraftEdu.GuiConnecting.WrongPassword"),  g / 2 - 40, 25, 16711680);
		}
	}

	protected void drawGuiBackground()
	{
		int xSize = 255;
		int ySize = 166;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.f.N.a(
				new bjo("veltavel_textures/gui/EduBuildToolsMenu.png"));

		int left = (g - xSize) / 2;
		// Same three calls to b as the assignment screen, spanning left-50 to left+300 across this
		// texture.
		int top = (h - ySize) / 2;

		b(left - 50, top, 0, 0, xSize, ySize);
		b(left, top, 5, 0, xSize, ySize);
		b(left + 50, top, 5, 0, xSize - 5, ySize);
	}
}
