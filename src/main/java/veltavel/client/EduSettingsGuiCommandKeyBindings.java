package veltavel.client;

import org.lwjgl.input.Keyboard;

import unnamed.ats;
import unnamed.aul;
import unnamed.aut;
import unnamed.awe;
import unnamed.awl;
import unnamed.bv;

/**
 * Lets the user rebind the edu command keys, one button per binding. Clicking a binding stores its
 * id in buttonId. While buttonId is not -1, the next mouse click or key press is written to that
 * binding instead of going to super. Escape is stored as KEY_NONE, and a rejected key keeps
 * capture open with a warning. Every frame the labels are rebuilt, so the capture target shows ???
 * and bindings that share a key get a "\247c" prefix.
 */
public class EduSettingsGuiCommandKeyBindings extends awe
{
    private awe parentScreen;
    protected String screenTitle = "Controls";

    /** Reference to the GameSettings object. */
    private aul options;

    /** The ID of the button that has been pressed. */
    private int buttonId = -1;

    /** Whether to show the warning that the chosen key is already in use */
    private boolean drawKeyInUseWarning = false;

    public EduSettingsGuiCommandKeyBindings(awe par1GuiScreen, aul par2GameSettings)
    {
        parentScreen = par1GuiScreen;
        options = par2GameSettings;
    }

    private int getLeftColumnX()
    {
        return g / 2 - 155;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    public void A_()
    {
        bv stringtranslate = bv.a();
        int leftX = getLeftColumnX();

        for (int j = 0; j < options.eduCommandKeyBindings.length; j++)
        {
            // The buttons form two columns with rows 24 apart: j % 2 picks the column and j >> 1
            // the row, so j = 5 lands at leftX + 160, h / 6 + 48. Button id and list index both
            // equal j, which later lookups by buttonId rely on.
            this.i.add(new awl(j, leftX + j % 2 * 160, h / 6 + 24 * (j >> 1), 70, 20, options.getEduCommandOptionDisplayString(j)));
        }

        this.i.add(new aut(200, g / 2 - 100, h / 2 + 90, stringtranslate.a("MinecraftEdu.EduSettingsGui.Close")));
        screenTitle = stringtranslate.a("EduSettingsGuiCommandKeyBindings.title");
    }

    /**
     * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
     */
    protected void a(aut par1GuiButton)
    {
        // All binding labels are reset first, so a capture marker from an earlier click does not
        // linger when another button is pressed.
        for (int i = 0; i < options.eduCommandKeyBindings.length; i++)
        {
            ((aut)this.i.get(i)).f = options.getEduCommandOptionDisplayString(i);
        }

        if (par1GuiButton.g == 200)
        {
            f.a(parentScreen);
        }
        else
        {
            buttonId = par1GuiButton.g;
            par1GuiButton.f = (new StringBuilder()).append("> ").append(options.getEduCommandOptionDisplayString(par1GuiButton.g)).append(" <").toString();
        }
    }

    /**
     * Called when the mouse is clicked.
     */
    protected void a(int par1, int par2, int par3)
    {
        if (buttonId >= 0)
        {
            // Mouse buttons are stored as -100 + par3, so par3 0 becomes -100 and 1 becomes -99;
            // this path ends capture whatever setEduCommandKeyBinding returns.
            options.setEduCommandKeyBinding(buttonId, -100 + par3);
            ((aut)i.get(buttonId)).f = options.getEduCommandOptionDisplayString(buttonId);
            buttonId = -1;
            ats.b();
        }
        else
        {
            super.a(par1, par2, par3);
        }
    }

    /**
     * Called when a keyboard key is pressed within the GUI element.  Args : character (character on the key), keyCode
     * (lwjgl Keyboard key code)
     */
    protected void a(char par1, int par2)
    {
        if (buttonId >= 0)
        {
            if (par2 == Keyboard.KEY_ESCAPE)
            {
                // Escape is turned into KEY_NONE before being stored, so the binding never becomes
                // Escape itself.
                par2 = Keyboard.KEY_NONE;
            }

            // On rejection buttonId stays set, so the user can press another key for the same
            // binding.
            if (!options.setEduCommandKeyBinding(buttonId, par2))
            {
                drawKeyInUseWarning = true;
            }
            else
            {
                drawKeyInUseWarning = false;
                ((aut)i.get(buttonId)).f = options.getEduCommandOptionDisplayString(buttonId);
                buttonId = -1;
                ats.b();
            }
        }
        else
        {
            super.a(par1, par2);
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    public void a(int par1, int par2, float par3)
    {
        e();
        a(o, screenTitle, g / 2, 7, 0xffffff);
        a(o, bv.a().a("MinecraftEdu.EduSettingsGui.pressEscToUnbind"), g / 2, 22, 0xbebebe);

        if (drawKeyInUseWarning)
        {
            a(o, bv.a().a("MinecraftEdu.EduSettingsGui.KeyAlreadyInUse"), g / 2, 150, 0xff0000);
        }

        int leftX = getLeftColumnX();

        for (int j = 0; j < options.eduCommandKeyBindings.length; j++)
        {
            boolean flag = false;

            // Binding j is flagged when any other binding has an equal d value; every pair is
            // compared, so both sides of a clash get flagged.
            for (int k = 0; k < options.eduCommandKeyBindings.length; k++)
            {
                if (k == j)
                {
                    continue;
                }

                if (options.eduCommandKeyBindings[j].d == options.eduCommandKeyBindings[k].d)
                {
                    flag = true;
                }
            }

            if (buttonId == j)
            {
                ((aut)this.i.get(j)).f = (new StringBuilder()).append("\247f> \247e???").append(" \247f<").toString();
            }
            else if (flag)
            {
                ((aut)this.i.get(j)).f = (new StringBuilder()).append("\247c").append(options.getEduCommandOptionDisplayString(j)).toString();
            }
            else
            {
                ((aut)this.i.get(j)).f = options.getEduCommandOptionDisplayString(j);
            }

            // The description goes 76 to the right of its button (70 width plus 6) and 7 lower, in
            // the same two-column grid.
            b(o, options.getEduCommandKeyBindingDescription(j), leftX + j % 2 * 160 + 70 + 6, h / 6 + 24 * (j >> 1) + 7, -1);
        }

        super.a(par1, par2, par3);
    }
}
