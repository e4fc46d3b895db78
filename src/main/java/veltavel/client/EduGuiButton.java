/*
 * A button with its own texture file and texture position, a label that can be left aligned with
 * a padding, and a hover text that is shown through EduToolTip while the mouse is over it.
 */
package veltavel.client;

import org.lwjgl.opengl.GL11;

import unnamed.atv;
import unnamed.aut;
import unnamed.bjo;

public class EduGuiButton extends aut
{
	public String buttonTextureFile = "textures/gui/widgets.png";
	public boolean alignToLeft = false;
	public int leftPadding = 0;

	/** Where the button's image starts in the texture; each hover state lies 20 pixels lower */
	private int textureX = 0;
	private int textureY = 46;

	private String hoverText = "";
	private int hoverX = 0;
	private int hoverY = 0;
	private int hoverTextColor = 0xffffff;

	public EduGuiButton(int id, int x, int y, int width, int height, String text)
	{
		super(id, x, y, width, height, text);
	}

	public void setButtonTextureFile(String textureFile)
	{
		this.buttonTextureFile = textureFile;
	}

	/**
	 * Set tool-tip values
	 * @param x - the x position
	 * @param y - the y position
	 * @param text - the textual message to show
	 * @param textcolor - the text color to use
	 */
	public void setHoveringText(int x, int y, String text, int textcolor)
	{
		this.hoverX = x;
		this.hoverY = y;
		this.hoverText = text;
		this.hoverTextColor = textcolor;
	}

	public void setTextureRenderPositions(int x, int y)
	{
		this.textureX = x;
		this.textureY = y;
	}

	public void a(atv mc, int mouseX, int mouseY)
	{
		if(!this.i)
		{
			return;
		}

		mc.N.a(new bjo(buttonTextureFile));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		boolean hovered = mouseX >= d && mouseY >= e && mouseX < d + width && mouseY < e + height;
		// 0 disabled, 1 normal, 2 under the mouse
		int state = !this.h ? 0 : (hovered ? 2 : 1);

		// the left half from the start of the image and the right half from its end, 200 wide
		b(d, e, textureX, textureY + state * 20, width / 2, height);
		b(d + width / 2, e, textureX + 200 - width / 2, textureY + state * 20, width / 2, height);

		int color = !this.h ? 0xa0a0a0 : (hovered ? 0xffffa0 : 0xe0e0e0);
		if(alignToLeft)
		{
			b(mc.l, f, d + leftPadding, e + (height - 8) / 2, color);
		}
		else
		{
			a(mc.l, f, d + width / 2, e + (height - 8) / 2, color);
		}

		if(hovered && hoverText != null && !hoverText.equals(""))
		{
			EduToolTip.setTooltip(hoverText, hoverX, hoverY, hoverTextColor);
		}
	}
}
