/*
 * The one tooltip of the screen being drawn: widgets under the mouse set it while they are drawn,
 * and the screen draws it last, over everything, and clears it for the next frame.
 */
package veltavel.client;

import unnamed.awe;

public class EduToolTip
{
	private static String text = null;
	private static int x = 0;
	private static int y = 0;
	private static int color = 0xffffff;

	public static void setTooltip(String tooltipText, int tooltipX, int tooltipY)
	{
		setTooltip(tooltipText, tooltipX, tooltipY, 0xffffff);
	}

	public static void setTooltip(String tooltipText, int tooltipX, int tooltipY, int tooltipColor)
	{
		text = tooltipText;
		x = tooltipX;
		y = tooltipY;
		color = tooltipColor;
	}

	/**
	 * Draws the pending tooltip centred at its position with the screen's font, then clears it.
	 */
	public static void renderToolTipAndClear(awe screen)
	{
		if(text != null && !text.equals(""))
		{
			screen.a(screen.o, text, x, y, color);
		}
		text = null;
	}
}
