/*
 * Gives the classpath paths of the icons shipped with the global code.
 */
package veltavel.global.icons;

public abstract class IconFactory {
	
	/**
	 * An absolute resource path, e.g. "/veltavel/global/icons/server/ball_red.png", for
	 * Class.getResource.
	 */
	public static String getServerIconPath(String name) {
		return "/veltavel/global/icons/server/" + name;
	}
}
