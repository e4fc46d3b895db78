/*
 * Hashes text for the stored and sent passwords: the MD5 of its UTF-8 bytes as 32 lower-case hex
 * digits. A null text is hashed as "".
 */
package veltavel.global.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Security {
	
	public static String getMd5(String text) {
		if (text == null) {
			text = "";
		}
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java runtime ships MD5
			throw new IllegalStateException(e);
		}
	}
}
