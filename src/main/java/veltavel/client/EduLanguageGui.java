/*
 * Builds a language picker. A_ keeps the translation helper's languages that checkIfLanguageExists
 * accepts in foundLangList, then adds a Done button and one button per kept language, giving the
 * current language the selected texture. Mouse clicks reach a(aut), which returns to
 * parentGuiScreen for id 0, or makes current the language whose display name equals the clicked
 * label. a(int, int, float) draws the background, the title and each button in this class's own
 * list i.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import veltavel.global.localization.Localization;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.aut;
import unnamed.awe;
import unnamed.bjo;
import unnamed.bv;

/**
 * Language selection screen.
 */
public class EduLanguageGui extends awe
{
    private awe parentGuiScreen;
    protected List<EduGuiButton> i = new ArrayList();
    private String notifyMessage = "";

    /**
     * Maps a lower-case language key to its display name; A_ only adds to it, so repeated calls
     * overwrite equal keys rather than duplicating them.
     */
    private HashMap<String, String> foundLangList = new HashMap<String, String>();

    public EduLanguageGui(awe par1GuiScreen)
    {
        parentGuiScreen = par1GuiScreen;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @SuppressWarnings("unchecked")
    public void A_()
    {
        bv stringtranslate = bv.a();
        
        this.i.clear();

        Keyboard.enableRepeatEvents(true);
        
        HashMap<String, String> langList = EduClientSettings.getS().edutranslationhelper.getLanguageList();
        Set set = langList.keySet();
        
		Iterator entry = set.iterator();
		Object lKey = null;
        while(entry.hasNext())
        {
        	lKey = entry.next();
        	if(EduClientSettings.getS().edutranslationhelper.checkIfLanguageExists(lKey.toString().toLowerCase()))
        		foundLangList.put(lKey.toString().toLowerCase(), langList.get(lKey.toString()));
        }
        
        // The Done button is added first, so the language button with id i1 sits at list index i1,
        // which the texture change below depends on.
        this.i.add(new EduGuiButton(0, g / 2 - 35, h / 2 + 55, 70, 20, stringtranslate.a("MinecraftEdu.EduLanguageGui.Done")));//done
        
        int i1 = 1;
        String lang = Localization.getS().getCurrentLanguage().getLangShort(); 
        if(lang == null || lang.equals(""))
        	lang = "en";
        
        int maxHeight = 75;
        int maxWidth = 170;
        int offsetX = maxWidth;		
        int offsetY = maxHeight;
        // foundLangList is a HashMap, so the buttons follow its iteration order, not the order of
        // the translation helper's list.
        entry = foundLangList.keySet().iterator();
        while(entry.hasNext())
        {
        	lKey = entry.next();
        	String langName = foundLangList.get(lKey.toString());
        	this.i.add(new EduGuiButton(i1, g / 2 - offsetX, h / 2 - offsetY, 70, 20, langName));
        	if(lKey.toString().equalsIgnoreCase(lang))
        	{
        		this.i.get(i1).buttonTextureFile = "veltavel_textures/gui/EduButtonSelected.png";
        	}
        	i1++;
        	// Each button sits 25 below the last, and each new column sits 88 to the right.
        	// Buttons 1 to 5 use x g / 2 - 170 with y h / 2 - 75, -50, -25, +0 and +25, and button
        	// 6 starts again at h / 2 - 75 with x g / 2 - 82.
        	offsetY -= 25;
        	// start a new column after every five language buttons
        	if(i1 == 6 || i1 == 11 || i1 == 16)
        	{
        		offsetY = maxHeight;
        		offsetX -= 88;
        	}
        }
    }

    /**
     * Called when the mouse is clicked.
     */
    protected void a(int par1, int par2, int par3)
    {
        super.a(par1, par2, par3);

        // Only par3 value 0 is handled, and every button under the pointer is triggered, not just
        // the first.
        if (par3 == 0)
        {
            for (int i1 = 0; i1 < this.i.size(); ++i1)
            {
            	EduGuiButton guibutton = this.i.get(i1);

                if (guibutton.c(this.f, par1, par2))
                {
                    this.a_2 = guibutton;
                    this.f.v.a("random.click", 1.0F, 1.0F);
                    this.a(guibutton);
                }
            }
        }
    }
    
    public void c() {}

    /**
     * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
     */
    protected void a(aut par1GuiButton)
    {
        Set set = foundLangList.keySet();
        
		Iterator entry = set.iterator();
		Object lKey = null;
		
        // Id 0 returns to parentGuiScreen, yet the loop below still runs and compares the Done
        // label against the language names.
        if(par1GuiButton.g == 0)
        {
            f.a(parentGuiScreen);
        }

        while(entry.hasNext())
        {
        	lKey = entry.next();
        	if(par1GuiButton.f.equalsIgnoreCase(foundLangList.get(lKey.toString())))
            {
            	// make the clicked language current before showing the screen again
            	EduClientSettings.getS().edutranslationhelper.setCurrentLanguage(lKey.toString());
            	f.a(this);
            	
            }
        }
    }
    
    /**
     * Draws the screen and all the components in it.
     */
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        bv stringtranslate = bv.a();
        e();
        this.drawGuiBackground(0);
        String s = stringtranslate.a("MinecraftEdu.EduLanguageGui.Title");
        b(o, s, g / 2 - o.a(s) + 30, h / 2 - 92, 0xffffff);
        super.a(mouseX, mouseY, partialTicks);

        // The buttons are held in this class's own field i, so this loop draws them after super.a.
        for(int k=0; k < this.i.size(); k++)
        {
        	EduGuiButton buttonLang = this.i.get(k);
            buttonLang.a(this.f, mouseX, mouseY);
        }
    }
    protected void drawGuiBackground(float par1)
    {
    	int xSize = 255;
        int ySize = 166;
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        f.N.a(new bjo("veltavel_textures/gui/EduStartGui.png"));
        // The texture is drawn three times, at j - 50, j and j + 50, widening the panel; the right
        // copy starts 5 into the texture and is 5 narrower.
        int j = ((this.g - xSize) / 2);
        int k = (this.h - ySize) / 2;
        b(j - 50, k, 0, 0, xSize, ySize);
        b(j, k, 5, 0, xSize, ySize);
        b(j + 50, k, 5, 0, xSize-5, ySize);
    }
    
}
