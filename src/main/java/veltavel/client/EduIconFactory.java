/*
 * Draws the mod's 16 by 16 icons from one texture of 16 icons a row, numbered from the top left,
 * onto the screen given to init.
 */
package veltavel.client;

import org.lwjgl.opengl.GL11;

import unnamed.atv;
import unnamed.awe;
import unnamed.bjo;

public class EduIconFactory
{
	private static final String ICON_TEXTURE = "veltavel_textures/gui/EduIcons.png";
	private static final int ICON_SIZE = 16;

	private static atv mc;
	private static awe screen;

	public static void init(atv minecraft, awe guiScreen)
	{
		mc = minecraft;
		screen = guiScreen;
	}

	public static void renderIcon(int index, int x, int y)
	{
		if(mc == null || screen == null)
		{
			return;
		}
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		mc.N.a(new bjo(ICON_TEXTURE));
		screen.b(x, y, (index % 16) * ICON_SIZE, (index / 16) * ICON_SIZE, ICON_SIZE, ICON_SIZE);
	}
}
