/*
 * Builds and runs the General tab of the admin screen, which has seven toggle buttons for student
 * teleport, unstuck, PvP, building, freeze, mute and keep-inventory. A_ lays the buttons out in
 * two columns and attaches their tooltips. A click only sends the matching /educommand string
 * through f.h.b. The on/off look of each button is set again every frame from the serverSettings
 * in EduClientSettings, so a button changes when those settings change, not when it is clicked.
 * The public static command helpers take the bdi to send through, so they need no instance of the
 * tab.
 */
package veltavel.client;

import veltavel.global.Version;

import org.lwjgl.opengl.GL11;

import unnamed.aut;
import unnamed.bdi;
import unnamed.bjo;
import unnamed.bv;

public class EduAdminGuiGeneral extends EduAdminGui
{
	/**
	 * These ids are passed to EduGuiButton, and the click handler compares guibutton.g against
	 * them. The tooltip and render code instead reach the same buttons by list position 0 to 6, in
	 * the order A_ adds them.
	 */
	private static final int BUTTON_ENABLE_TELEPORT_SPAWN = 1;
	private static final int BUTTON_ENABLE_TELEPORT_SURFACE = 2;
	private static final int BUTTON_ENABLE_PVP = 3;
	private static final int BUTTON_ENABLE_STUDENT_BUILD = 4;
	private static final int BUTTON_FREEZE = 5;
	private static final int BUTTON_MUTE = 6;
	private static final int BUTTON_KEEP_INVENTORY = 7;

	@Override
	public void A_()
	{
		// Each time A_ runs, it stores a new instance of this tab and its translated title in
		// shared state.
		EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiGeneral();
		EduAdminGuiGeneral.currentTabName = tr.a("MinecraftEdu.EduAdminGuiGeneral.General");

		// A_ rebuilds the whole list, so clearing it first keeps a repeated call from stacking
		// duplicate buttons.
		this.i.clear();

		// The layout is two 150-wide columns 10 apart, with rows 25 apart, starting 160 left of
		// g/2 and 45 above h/2. With g = 320 and h = 240, the columns start at x 0 and 160 and the
		// rows at y 75, 100, 125 and 150.
		int bSize = 150;
		int nextButtonX = (this.g / 2) - 160;
		int nextButtonX2 = (this.g / 2) - 160 + bSize + 10;
		int nextButtonY = (this.h / 2) - 45;
		int nextButtonY2 = nextButtonY + 25;
		int nextButtonY3 = nextButtonY2 + 25;
		int nextButtonY4 = nextButtonY3 + 25;

		// build buttons
		this.i.add(new EduGuiButton(EduAdminGuiGeneral.BUTTON_ENABLE_TELEPORT_SPAWN, nextButtonX2, nextButtonY,
				bSize, 20,
				tr.a("MinecraftEdu.EduAdminGuiGeneral.EnableStudentTeleport")));
		// The order of adding fixes the list indices used later: 0 teleport, 1 unstuck, 2 PvP, 3
		// build, 4 freeze, 5 mute, 6 keep inventory. Grid position comes from the coordinates
		// instead, so PvP sits left of teleport in the first row and keep inventory alone in the
		// fourth.
		this.i.add(new EduGuiButton(EduAdminGuiGeneral.BUTTON_ENABLE_TELEPORT_SURFACE, nextButtonX, nextButtonY2,
				bSize, 20,
				tr.a("MinecraftEdu.EduAdminGuiGeneral.EnableStudentUnstuck")));
		this.i.add(new EduGuiButton(EduAdminGuiGeneral.BUTTON_ENABLE_PVP, nextButtonX, nextButtonY, bSize, 20,
				tr.a("MinecraftEdu.EduAdminGuiGeneral.EnablePvp")));
		this.i.add(new EduGuiButton(EduAdminGuiGeneral.BUTTON_ENABLE_STUDENT_BUILD, nextButtonX2, nextButtonY2,
				bSize, 20,
				tr.a("MinecraftEdu.EduAdminGuiGeneral.DisableStudentBuild")));
		this.i.add(new EduGuiButton(EduAdminGuiGeneral.BUTTON_FREEZE, nextButtonX, nextButtonY3, bSize, 20,
				tr.a("MinecraftEdu.EduAdminGuiGeneral.EnableStudentFreeze")));
		this.i.add(new EduGuiButton(EduAdminGuiGeneral.BUTTON_MUTE, nextButtonX2, nextButtonY3, bSize, 20,
				tr.a("MinecraftEdu.EduAdminGuiGeneral.EnableStudentMute")));
		this.i.add(new EduGuiButton(EduAdminGuiGeneral.BUTTON_KEEP_INVENTORY, nextButtonX, nextButtonY4, bSize, 20,
				tr.a("MinecraftEdu.EduAdminGuiGeneral.KeepInventory")));

		for (final EduGuiButton button : this.i)
		{
			// Every button starts with the disabled texture until the render pass calls
			// setButtonState for it.
			button.buttonTextureFile = "veltavel_textures/gui/EduAdminMenuButtonDisabled.png";
		}

		for (final EduGuiButton button : this.i)
		{
			button.alignToLeft = true;
			button.leftPadding = 20;
		}

		// Set tool tips
		this.i.get(0).setHoveringText((this.g / 2), 5,
				tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverStudentTeleport"), 16777215);
		this.i.get(1).setHoveringText(this.g / 2, 5,
				tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverStudentUnstuck"), 16777215);
		this.i.get(2).setHoveringText(this.g / 2, 5, tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverPvp"),
				16777215);
		this.i.get(3).setHoveringText(this.g / 2, 5,
				tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverDisableStudentBuild"), 16777215);
		this.i.get(4).setHoveringText(this.g / 2, 5,
				tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverFreezeStudents"), 16777215);
		this.i.get(5).setHoveringText(this.g / 2, 5,
				tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverMuteStudents"), 16777215);
		this.i.get(6).setHoveringText(this.g / 2, 5,
				tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverKeepInventory"), 16777215);
	}

	@Override
	protected void a(final char typedChar, final int keyCode)
	{
		// close gui when pressing the key bound to this tab
		if (keyCode == this.f.u.keyBindEduGuiGeneral.d)
		{
			// Returning here keeps the key from also reaching the base handler.
			this.closeEduGui(this.f);
			return;
		}
		super.a(typedChar, keyCode);
	}

	@Override
	protected void a(final aut guibutton)
	{
		// teleport to spawn
		if (guibutton.g == EduAdminGuiGeneral.BUTTON_ENABLE_TELEPORT_SPAWN)
		{
			EduAdminGuiGeneral.commandStudentsCanTeleportToSpawn(this.f.h);
		}
		else if (guibutton.g == EduAdminGuiGeneral.BUTTON_ENABLE_TELEPORT_SURFACE)
		{
			EduAdminGuiGeneral.commandStudentsCanUnstuck(this.f.h);
		}
		else if (guibutton.g == EduAdminGuiGeneral.BUTTON_ENABLE_PVP)
		{
			EduAdminGuiGeneral.commandTogglePvp(this.f.h);
		}
		else if (guibutton.g == EduAdminGuiGeneral.BUTTON_ENABLE_STUDENT_BUILD)
		{
			// Unlike the other toggles, the build toggle sends its command directly rather than
			// through a static helper.
			this.f.h.b("/educommand studentBuild");
		}
		else if (guibutton.g == EduAdminGuiGeneral.BUTTON_FREEZE)
		{
			EduAdminGuiGeneral.commandFreezeStudents(this.f.h);
		}
		else if (guibutton.g == EduAdminGuiGeneral.BUTTON_MUTE)
		{
			EduAdminGuiGeneral.commandMuteStudents(this.f.h);
		}
		else if (guibutton.g == EduAdminGuiGeneral.BUTTON_KEEP_INVENTORY)
		{
			EduAdminGuiGeneral.commandKeepInventory(this.f.h);
		}
	}

	@Override
	public void a(final int mouseX, final int mouseY, final float partialTicks)
	{
		// The base drawing runs first, so the notice and tooltip drawn below land over it.
		super.a(mouseX, mouseY, partialTicks);

		// Premium?
		if (Version.getEduVersion() == 0)
		{
			this.b(this.o, bv.a().a("MinecraftEdu.PurchasePremium"),
					(this.g / 2) - 180, 10, 16711680);
		}

		// Maintain button states
		if (EduClientSettings.getS().serverSettings.getStudentsCanTeleport())
		{
			this.setButtonState(this.i.get(0), true);
		}
		else
		{
			this.setButtonState(this.i.get(0), false);
		}

		if (EduClientSettings.getS().serverSettings.getStudentsCanUnstuck())
		{
			this.setButtonState(this.i.get(1), true);
		}
		else
		{
			this.setButtonState(this.i.get(1), false);
		}

		if (EduClientSettings.getS().serverSettings.getPVP())
		{
			this.setButtonState(this.i.get(2), true);
		}
		else
		{
			this.setButtonState(this.i.get(2), false);
		}

		// This check is inverted: the setting is stored as "build disabled", so the button shows
		// as on when students may build.
		if (EduClientSettings.getS().serverSettings.getStudentBuildDisabled())
		{
			this.setButtonState(this.i.get(3), false);
		}
		else
		{
			this.setButtonState(this.i.get(3), true);
		}

		if (EduClientSettings.getS().serverSettings.getStudentsFreezed())
		{
			this.setButtonState(this.i.get(4), true);
		}
		else
		{
			this.setButtonState(this.i.get(4), false);
		}

		if (EduClientSettings.getS().serverSettings.getStudentsMuted())
		{
			this.setButtonState(this.i.get(5), true);
		}
		else
		{
			this.setButtonState(this.i.get(5), false);
		}

		if (EduClientSettings.getS().serverSettings.getKeepInventory())
		{
			this.setButtonState(this.i.get(6), true);
		}
		else
		{
			this.setButtonState(this.i.get(6), false);
		}

		// Tooltips
		EduToolTip.renderToolTipAndClear(this);

	}

	public static void commandMuteStudents(final bdi entity)
	{
		entity.b("/educommand muteallstudentsnogui");
	}

	public static void commandFreezeStudents(final bdi entity)
	{
		entity.b("/educommand freezeallstudentsnogui");
	}

	/**
	 * The player's alias from clientPlayerSettings is appended as the command argument.
	 */
	public static void commandTeleportTeachersToMe(final bdi entity)
	{
		entity.b("/eduteleport teleportteacherstome " + EduClientSettings.getS().clientPlayerSettings
				.getPlayerAlias());
	}

	public static void commandToggleGameMode(final bdi entity)
	{
		// This sends one more than the current gamemode, so 0 gives "/educommand gamemode 1"; no
		// upper bound is applied here.
		entity.b("/educommand gamemode " + (EduClientSettings.getS().serverSettings.getGamemode() + 1));
	}

	public static void commandToggleDifficulty(final bdi entity)
	{
		// As with gamemode, this sends the current difficulty plus one, so 2 gives "/educommand
		// difficulty 3".
		entity.b("/educommand difficulty " + (EduClientSettings.getS().serverSettings.getDifficulty() + 1));

	}

	public static void commandStudentsCanTeleportToSpawn(final bdi entity)
	{
		entity.b("/educommand studentscanteleport");
	}

	public static void commandStudentsCanUnstuck(final bdi entity)
	{
		entity.b("/educommand studentscanunstuck");
	}

	public static void commandToggleNether(final bdi entity)
	{
		entity.b("/educommand nether");
	}

	public static void commandTogglePvp(final bdi entity)
	{
		entity.b("/educommand pvp");
	}

	public static void commandKeepInventory(final bdi entity)
	{
		entity.b("/educommand keepinventory");
	}

	@Override
	protected void drawGuiBackground(final float partialTicks)
	{
		// The 255 by 166 panel is centered: with g = 455, the left edge i_l is (455 - 255) / 2 =
		// 100.
		final int xSize = 255;
		final int ySize = 166;
		// Resetting the GL color to opaque white keeps the texture from being tinted by a color
		// left set by earlier drawing.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		// Texture-Atlas
		this.f.N.a(new bjo(
				"veltavel_textures/gui/EduAdminMenuNoLogo.png"));

		final int i_l = (this.g - xSize) / 2;
		final int i_t = (this.h - ySize) / 2;

		// Rectangle
		this.b(i_l - 50, i_t, 0, 0, xSize, ySize);
		// Together with the call above, the three calls to b start at i_l - 50, i_l and i_l + 50.
		// The last two read from source offset 5, and the last is 5 narrower, so together they
		// span from i_l - 50 to i_l + 300.
		this.b(i_l, i_t, 5, 0, xSize, ySize);
		this.b(i_l + 50, i_t, 5, 0, xSize - 5, ySize);
	}
}
