/*
 * Builds and runs the world-settings tab of the admin screen. Ten buttons are laid out in a
 * two-column grid, and each click becomes an /educommand string that is passed to f.h.b. Every
 * draw call re-reads EduClientSettings.getS().serverSettings to set each button's state. The
 * buttons never change local state themselves, so what they show only changes once serverSettings
 * is updated elsewhere. List indexes must stay equal to the numbers used in a(aut) and in the draw
 * method, and that depends on the order the buttons are added in A_().
 */
package veltavel.client;

import veltavel.common.EduEnums;
import veltavel.global.Version;

import org.lwjgl.opengl.GL11;

import unnamed.aut;
import unnamed.bdi;
import unnamed.bjo;
import unnamed.bv;

public class EduAdminGuiWorld extends EduAdminGui
{
	@Override
	public void A_()
	{
		i.clear();
		
		// Records a new instance of this tab, not this object, as the current tab in the shared
		// client settings.
		EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiWorld();
		currentTabName = tr.a("MinecraftEdu.EduAdminGui.World");
		
		i.clear();
		
	    int bSize = 150;
	    
	    // Columns start at g/2 - 160 and 160 pixels further right (150 wide plus a 10 gap), so g =
	    // 400 gives x 40 and 200. Rows start at h/2 - 45 and step by 25, five rows in all.
	    int nextButtonX = g / 2 - 160;
	    int nextButtonX2 = nextButtonX + bSize + 10;
	    int nextButtonY = h / 2 - 45;
	    int nextButtonY2 = nextButtonY + 25;
		int nextButtonY3 = nextButtonY2 + 25;
	    int nextButtonY4 = nextButtonY3 + 25;
		int nextButtonY5 = nextButtonY4 + 25;
			
		// Rows hold game mode and difficulty first, then time speed and weather, fire/TNT and
		// monsters, structures and nether, and last animals and villagers. Buttons are added with
		// first argument 0 to 9 in order, so i.get(n) is the button created with n.
		i.add(new EduGuiButton(0, nextButtonX, nextButtonY2, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.EnableTimeSpeed"))); 
		i.add(new EduGuiButton(1, nextButtonX2, nextButtonY2, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.EnableWeather")));
		
		i.add(new EduGuiButton(2, nextButtonX, nextButtonY3, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.EnableFireTnt")));
		i.add(new EduGuiButton(3, nextButtonX2, nextButtonY3, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.EnableMonsters")));
		
		i.add(new EduGuiButton(4, nextButtonX, nextButtonY5, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.EnableAnimals")));
		i.add(new EduGuiButton(5, nextButtonX2, nextButtonY5, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.EnableVillagers")));
		
		i.add(new EduGuiButton(6, nextButtonX, nextButtonY4, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.GenerateStructures")));
		
		i.add(new EduGuiButton(7, nextButtonX, nextButtonY, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.Gamemode")));
		i.add(new EduGuiButton(8, nextButtonX2, nextButtonY, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.Difficulty")));
		
		i.add(new EduGuiButton(9, nextButtonX2, nextButtonY4, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.AllowNether")));
		
		// Every button first gets the disabled texture; only the two cycling buttons 7 and 8 are
		// switched to the normal button texture just below.
		for(EduGuiButton button:i){
			button.buttonTextureFile = "veltavel_textures/gui/EduAdminMenuButtonDisabled.png";
		}
		
		i.get(7).buttonTextureFile= "veltavel_textures/gui/EduAdminGuiButtons.png";
		i.get(8).buttonTextureFile= "veltavel_textures/gui/EduAdminGuiButtons.png";
		
		for(EduGuiButton button:i){
			button.alignToLeft = true;
			button.leftPadding = 20;
		}
		
		// Every hover text gets the same position, g/2 and 5, and the same white colour.
		i.get(0).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverToggleTimeSpeed"), 0xFFFFFF);

		i.get(1).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverToggleWeather"), 0xFFFFFF);

		i.get(2).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverToggleFireTnt"), 0xFFFFFF);

		i.get(3).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverToggleMonsters"), 0xFFFFFF);

		i.get(4).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverToggleAnimals"), 0xFFFFFF);

		i.get(5).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverToggleVillagers"), 0xFFFFFF);
		
		i.get(6).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverGenerateStructures"), 0xFFFFFF);

		i.get(7).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverGamemode"), 0xFFFFFF);

		i.get(8).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverDifficulty"), 0xFFFFFF);

		i.get(9).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverAllowNether"), 0xFFFFFF);
		
		
		// The free version disables all buttons
		if(Version.getEduVersion()==0){
			for(int aIt = 0;aIt<i.size();aIt++){
				i.get(aIt).h= false;
			}
		}
	}
	
	protected void a(char keyChar, int keyID)
    {
		// A key whose code matches keyBindEduGuiWorld closes this screen, and the return keeps
		// super.a from also handling that key; all other keys fall through.
		if(keyID==f.u.keyBindEduGuiWorld.d){
			closeEduGui(f);
			return;
		}
		
		super.a(keyChar, keyID);
    }
	
    protected void a(aut button)
    {
    	// Buttons 0 to 6 and 9 send fixed subcommands with no argument, while 7 and 8 send a
    	// number computed from the current server setting; any other id sends nothing.
    	String cmdGroup = "/educommand ";
    	
    	if(button.g==0){
    		f.h.b(cmdGroup +"timespeed");
    	}else if(button.g==1){
    		f.h.b(cmdGroup +"weathereffects");
    	}else if(button.g==2){
    		f.h.b(cmdGroup +"firetnt");
    	}else if(button.g==3){
    		f.h.b(cmdGroup +"monsters");
    	}else if(button.g==4){
    		f.h.b(cmdGroup +"animals");
    	}else if(button.g==5){
    		f.h.b(cmdGroup +"villagers");
    	}else if(button.g==6){
    		f.h.b(cmdGroup +"generatestructures");
    	}else if(button.g==7){
    		EduAdminGuiWorld.commandToggleGameMode(f.h);
    	}else if(button.g==8){
    		EduAdminGuiWorld.commandToggleDifficulty(f.h);
    	}else if(button.g==9){
    		EduAdminGuiWorld.commandToggleNether(f.h);
    	}
    }
    
    public static void commandToggleGameMode(bdi player){
    	// Sends the current game mode plus one, so mode 0 becomes "/educommand gamemode 1". No
    	// wrap-around happens here, so the highest mode is sent as one past itself.
    	player.b("/educommand gamemode "+ (EduClientSettings.getS().serverSettings.getGamemode()+1));
    }
    
    public static void commandToggleDifficulty(bdi player){
    	// Uses the same scheme as game mode, so difficulty 2 is sent as "/educommand difficulty
    	// 3".
    	player.b("/educommand difficulty "+ (EduClientSettings.getS().serverSettings.getDifficulty()+1));
    }
    
    public static void commandToggleNether(bdi player){
    	player.b("/educommand nether");
    }
	
	protected void drawGuiBackground(float partialTicks)
    {
        int xSize = 255;
        int ySize = 166;
        // Resets the GL colour to opaque white so the panel texture is not tinted by an earlier
        // colour.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.f.N.a(new bjo("veltavel_textures/gui/EduAdminMenuNoLogo.png"));
        // j and k centre a 255 by 166 area, so g = 400 gives j = 72. The three calls at j - 50, j
        // and j + 50 then span 350 pixels; the second and third read from source x 5, and the last
        // is 5 narrower.
        int j = (g - xSize) / 2;
        int k = (h - ySize) / 2;
        b(j - 50, k, 0, 0, xSize, ySize);
		b(j, k, 5, 0, xSize, ySize);
		b(j + 50, k, 5, 0, xSize-5, ySize);
    }
	
	public void a(int mouseX, int mouseY, float partialTicks)
    {
        // super.a runs first, so the notice drawn below and the tooltip at the end come after
        // whatever it draws.
        super.a(mouseX, mouseY, partialTicks);
        bv stringTranslator = bv.a();

        if(Version.getEduVersion() == 0)
        {
            b(o, stringTranslator.a("MinecraftEdu.PurchasePremium"), (g/2)-180, 10, 0xFF0000);
        }
        
        // Button states are set on every frame from serverSettings. Time speed, weather and fire/TNT
        // pass the negation of their getters, while monsters, animals, villagers, structures
        // and nether pass the getter as it is.
        if(EduClientSettings.getS().serverSettings.getGameSpeedFast())
		{
			setButtonState(i.get(0), false);
		}
		else
		{
			setButtonState(i.get(0), true);
		}

		if(EduClientSettings.getS().serverSettings.getWeatherDisabled())
		{
			setButtonState(i.get(1), false);
		}
		else
		{
			setButtonState(i.get(1), true);
		}

		if(EduClientSettings.getS().serverSettings.getFireAndTntDisabled())
		{
			setButtonState(i.get(2), false);
		}
		else
		{
			setButtonState(i.get(2), true);
		}

		if(EduClientSettings.getS().serverSettings.getMonsters())
		{
			setButtonState(i.get(3), true);
		}
		else
		{
			setButtonState(i.get(3), false);
		}

		if(EduClientSettings.getS().serverSettings.getAnimals())
		{
			setButtonState(i.get(4), true);
		}
		else
		{
			setButtonState(i.get(4), false);
		}

		if(EduClientSettings.getS().serverSettings.getVillagers())
		{
			setButtonState(i.get(5), true);
		}
		else
		{
			setButtonState(i.get(5), false);
		}
		
		if(EduClientSettings.getS().serverSettings.getGenerateStructures())
		{
			setButtonState(i.get(6), true);
		}
		else
		{
			setButtonState(i.get(6), false);
		}

		
		// The two cycling buttons get their label list from EduEnums together with the current
		// index read from serverSettings.
		setToggleButtonState(i.get(7), EduEnums.gameModes, EduClientSettings.getS().serverSettings.getGamemode()); 
		setToggleButtonState(i.get(8), EduEnums.difficulties, EduClientSettings.getS().serverSettings.getDifficulty());
		
		if(EduClientSettings.getS().serverSettings.getAllowNether())
		{
			setButtonState(i.get(9), true);
		}
		else
		{
			setButtonState(i.get(9), false);
		}
		
		// Called last, after every button state for this frame has been set.
		EduToolTip.renderToolTipAndClear(this);
    }
    
    /**
     * Sends a fixed subcommand with no argument through the given player object, the same way the
     * static toggle helpers above do.
     */
    public static void commandStudentsCanBuild(bdi player)
    {
    	player.b("/educommand studentBuild");
    }
}
