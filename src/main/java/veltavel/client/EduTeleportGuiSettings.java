/*
 * Shows a teleport block's settings: its target dimension and x and y, each in a text field that
 * can be edited only when the settings are changeable, and a close button.
 */
package veltavel.client;

public class EduTeleportGuiSettings extends EduDialogMessageGuiSettings
{
	public EduTeleportGuiSettings(String targetDim, int x, int y, boolean changeable)
	{
		super(targetDim, x, y, changeable, "MinecraftEdu.EduTeleportGuiSettings.TargetDim", "MinecraftEdu.EduTeleportGuiSettings.Title");
	}
}
