package veltavel.client;

import org.lwjgl.input.Keyboard;

import unnamed.avi;
import unnamed.avk;
import unnamed.awe;
import unnamed.v;

/**
 * Text field with optional help text, hover text and a password display mode.
 */
public class EduGuiTextField extends avk {
	public EduGuiTextField(awe guiscreen, avi fontrenderer, int i, int j, int k, int l, String s) {
		isFocused = false;
		isEnabled = true;
		parentGuiScreen = guiscreen;
		fontRenderer = fontrenderer;
		xPos = i;
		yPos = j;
		width = k;
		height = l;
        this.setText(s);
	}

    /**
	 * Constructor
	 * @param guiscreen - What the parent screen calls itself. Almost always 'this'
	 * @param fontrenderer - Renderer to use to draw
	 * @param i - x position
	 * @param j - y position
	 * @param k - width
	 * @param l - height
	 * @param s - initial text
     * @param helpText - help text used for instructions
	 */
	public EduGuiTextField(awe guiscreen, avi fontrenderer, int i, int j, int k, int l, String s, String helpText) {
		isFocused = false;
		isEnabled = true;
		parentGuiScreen = guiscreen;
		fontRenderer = fontrenderer;
		xPos = i;
		yPos = j;
		width = k;
		height = l;
        this.setText(s);
        this.helpText = helpText;
	}

    /**
     * Set tool-tip values
     * @param x - the x position
     * @param y - the y position
     * @param text - the textual message to show
     * @param textcolor - the text color to use
     */
	public void setHoveringText(int x, int y, String text, int textcolor){
		this.hoverX = x;
		this.hoverY = y;
		this.hoverText = text;
        this.hoverTextColor = textcolor;
	}
	
	public void setHelpText(String newHelpText) {
		this.helpText = newHelpText;
	}
	
	public void setText(String s) {
		text = s;
	}

	public String getText() {
		return text;
	}

	public void updateCursorCounter() {
		cursorCounter++;
	}

	public void textboxKeyTyped(char c, int i) {
		if (!isEnabled || !isFocused) {
			return;
		}
		// Ctrl+V: paste from the clipboard
		if(c == 22) {
			String clipboard = awe.l();
			if(clipboard == null) {
				clipboard = "";
			}
			int j = (maxStringLength == 0 ? 32 : maxStringLength) - text.length();
			if(j > clipboard.length()) {
				j = clipboard.length();
			}
			if(j > 0) {
				text = (new StringBuilder()).append(text).append(clipboard.substring(0, j)).toString();
			}
		}
		// Backspace
		if (i == Keyboard.KEY_BACK && text.length() > 0) {
			text = text.substring(0, text.length() - 1);
		}
		if (v.a.indexOf(c) >= 0 && (text.length() < maxStringLength || maxStringLength == 0)) {
			text = (new StringBuilder()).append(text).append(c).toString();
		}
	}

	public void mouseClicked(int i, int j, int k) {
		boolean flag = isEnabled && i >= xPos && i < xPos + width && j >= yPos && j < yPos + height;
		setFocused(flag);
	}

	public void setFocused(boolean flag) {
		if (flag && !isFocused) {
			cursorCounter = 0;
		}
		isFocused = flag;
	}

	public void drawScreen(int i, int j, float f) {
	}

	public void drawTextBox() {
		a(xPos - 1, yPos - 1, xPos + width + 1, yPos + height + 1, 0xffa0a0a0);
		a(xPos, yPos, xPos + width, yPos + height, 0xff000000);
		if (isEnabled) {
			boolean flag = isFocused && cursorCounter / 6 % 2 == 0;
			b(fontRenderer, (new StringBuilder()).append(text).append(flag ? "_" : "").toString(), xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
		} else {
			b(fontRenderer, text, xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
		}
		b(fontRenderer, this.helpText, xPos + helpTextX, yPos + (height - 38) / 2 + helpTextY, 0xffffff);
		b(fontRenderer, this.helpText2, xPos + helpTextX2, yPos + (height - 38) / 2 + helpTextY2, 0xffffff);
		if(isFocused) {
			a(fontRenderer, hoverText, hoverX, hoverY, hoverTextColor);
		}
	}

	public void drawTextBox(int tipX, int tipY) {
		a(xPos - 1, yPos - 1, xPos + width + 1, yPos + height + 1, 0xffa0a0a0);
		a(xPos, yPos, xPos + width, yPos + height, 0xff000000);
		if (isEnabled) {
			boolean flag = isFocused && cursorCounter / 6 % 2 == 0;
			b(fontRenderer, (new StringBuilder()).append(text).append(flag ? "_" : "").toString(), xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
		} else {
			b(fontRenderer, text, xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
		}
		b(fontRenderer, this.helpText, xPos + helpTextX, yPos + (height - 38) / 2 + helpTextY, 0xffffff);
		b(fontRenderer, this.helpText2, xPos + helpTextX2, yPos + (height - 38) / 2 + helpTextY2, 0xffffff);
		boolean showTip = tipX >= xPos && tipY >= yPos && tipX < xPos + width && tipY < yPos + height;
		if(showTip && !hoverText.equals("")) {
			EduToolTip.setTooltip(hoverText, tipX, tipY);
		}
	}
	
	public void drawPasswordTextBox(int i, int j) {
		a(xPos - 1, yPos - 1, xPos + width + 1, yPos + height + 1, 0xffa0a0a0);
		a(xPos, yPos, xPos + width, yPos + height, 0xff000000);
		String passText = "";
		for(int idx=0; idx < text.length(); ++idx)
		{
			passText += "*";
		}
		if (isEnabled) {
			boolean flag = isFocused && cursorCounter / 6 % 2 == 0;
			b(fontRenderer, (new StringBuilder()).append(passText).append(flag ? "_" : "").toString(), xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
		} else {
			b(fontRenderer, passText, xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
		}
		b(fontRenderer, this.helpText, xPos + helpTextX, yPos + (height - 38) / 2 + helpTextY, 0xffffff);
		b(fontRenderer, this.helpText2, xPos + helpTextX2, yPos + (height - 38) / 2 + helpTextY2, 0xffffff);
		boolean flag = i >= xPos && j >= yPos && i < xPos + width && j < yPos + height;
		if(flag) {
			a(fontRenderer, hoverText, hoverX, hoverY, hoverTextColor);
		}
	}

	public void setMaxStringLength(int i) {
		maxStringLength = i;
	}

	private final avi fontRenderer;
	private final int xPos;
	private final int yPos;
	private final int width;
	private final int height;
	private String text;
	private int maxStringLength;
	private int cursorCounter;
	public boolean isFocused;
    public boolean isEnabled;
	private awe parentGuiScreen;
	protected String helpText = "";
    protected int helpTextX = 0; //the position to add to the x we draw at when displaying the help text
    protected int helpTextY = 0; //the position to add to the y we draw at when displaying the help text
    protected String helpText2 = "";
    protected int helpTextX2 = 0; //the position to add to the x we draw at when displaying the help text
    protected int helpTextY2 = 0; //the position to add to the y we draw at when displaying the help text
    private int hoverX = 0;
    private int hoverY = 0;
    private int hoverTextColor = 0xffffff;
    private String hoverText = "";
}
