/*
 * Holds fixed static version data and turns it into display strings, translating the edition and
 * channel labels through Localization, while the other getters return raw or formatted values set
 * once at class load.
 */
package veltavel.global;

import veltavel.global.localization.Localization;

public abstract class Version {
	
	private static int edition = 2; // 2 = Classroom, otherwise Premium
	
	private static double versionNumber = 1.64; //  E.g: 1.6.4 is coded in this variable as 1.64
	
	private static int build = 20;
	
	private static boolean stable = true;
	
	private static String versionName;
	
	private static String releaseDate = "2013-12-16";
	
	static {
		// The result of this builder is never used
		new StringBuilder().append(Double.toString(versionNumber).replace(".", "")).append(0).append(Integer.toString(build));
		versionName = "1.6.4";
	}
	
	public static String getEdition() {
		// Only edition 2 counts as classroom; every other value yields the premium label.
		boolean classroom = edition == 2;
		
		if(classroom) {
			return Localization.getS().tr("classroom"); 
		}else{
			return Localization.getS().tr("premium");
		}
	}
	
	public static String getChannel() {
		if (stable) {
			return Localization.getS().tr("stable");
		}else{
			return Localization.getS().tr("development");
		}
	}
	
	public static int getBuildNumber() {
		return build;
	}
	
	public static String getVersionName() {
		return versionName;
	}
	
	public static String getFormattedVersion() {
		String t = Double.toString(versionNumber);
		
		// Example: 1.64 prints as "1.64" (length 4) and becomes "1.6" + "." + "4" = "1.6.4"; any
		// other length, such as "1.6", is returned unchanged.
		if (t.length() == 4) {
			t = t.substring(0, 3) + "." + t.substring(3, 4);
		}
		
		return t;
	}
	
	public static double getVersion() {
		return versionNumber;
	}
	
	public static int getEduVersion() {
		return edition;
	}
	
	public static String getReleaseDate() {
		return releaseDate;
	}
	
	
}
