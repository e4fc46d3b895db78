/*
 * Builds the application's window title from Version.
 */
package veltavel.global;

public abstract class Application {
	
	public static String getApplicationTitle() {
		return "Veltavel " + Version.getFormattedVersion() + " " + Version.getEdition() + " (" + Version.getChannel() + ", build " + Version.getBuildNumber() + ")";
	}
}
