package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

import unnamed.aul;
import unnamed.awe;
import unnamed.bfq;
import unnamed.bjo;

/**
 * Base for settings screens. Subclasses get a button list, a gameSettings reference, a textured
 * strip along the top and a helper that switches a button between the enabled and disabled admin
 * menu textures.
 */
public abstract class EduSettingsGuiAbstract extends awe
{
	protected awe parentGuiScreen;
    protected List<EduGuiButton> i = new ArrayList();
    protected aul gameSettings;
	
	/**
	* Draws the textured bar at the top of the screen
	*/
	public void drawTopBar(float textureScale)
    {
    	GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_FOG);
		bfq tessellator = bfq.a;
        this.f.N.a(new bjo("veltavel_textures/gui/EduGuiTopBar.png"));
        GL11.glColor4f(1f, 1f, 1f, 1f);

    	float yStart = 32f;
        
    	tessellator.b();
        tessellator.d(4210752);
        
        // The quad spans x 0 to g and y 0 to 18; the last two values of each vertex divide g and h
        // by textureScale, and yStart is added to the second.
        tessellator.a(0.0D, 18, 0.0D, 0, h / textureScale+yStart);
        tessellator.a(g, 18, 0.0D, g / textureScale, h / textureScale+yStart);
        tessellator.a(g, 0.0D, 0.0D, g / textureScale, 0.0F+yStart);
        tessellator.a(0.0D, 0.0D, 0.0D, 0, 0.0F+yStart);
        
        tessellator.a();
    }

    protected void setButtonState(EduGuiButton b, boolean state)
    {
    	// buttonTextureFile is reassigned only when it differs from the target path for the
    	// requested state.
    	if(state)
		{
			if(b.buttonTextureFile.equals("veltavel_textures/gui/EduAdminMenuButtonEnabled.png"))
				return;
			else
				b.buttonTextureFile = "veltavel_textures/gui/EduAdminMenuButtonEnabled.png";
		}
		else
		{
			if(b.buttonTextureFile.equals("veltavel_textures/gui/EduAdminMenuButtonDisabled.png"))
				return;
			else
				b.buttonTextureFile = "veltavel_textures/gui/EduAdminMenuButtonDisabled.png";
		}

    }
    
}
