/*
 * Prints debug messages to standard output with a common prefix.
 */
package veltavel;

public class Debug {

	public static final String PREFIX = "[VeltaVel DEBUG] ";

	public static void printDebug(String message) {
		System.out.println(PREFIX + message);
	}
}
