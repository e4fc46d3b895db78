/*
 * The state entry of one user, kept by EduUserStates. Its string form is the URL-encoded username,
 * so it never holds the '/' that EduUserStates puts between entries, and createUserFromString
 * turns it back into an equal entry.
 */
package veltavel.common;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class EduUserStateEntry {

	private String username;

	public EduUserStateEntry(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

	public String getDataAsString() {
		return URLEncoder.encode(username, StandardCharsets.UTF_8);
	}

	public static EduUserStateEntry createUserFromString(String data) {
		return new EduUserStateEntry(URLDecoder.decode(data, StandardCharsets.UTF_8));
	}
}
