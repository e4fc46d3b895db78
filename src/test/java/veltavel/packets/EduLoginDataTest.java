/*
 * Round-trips login data: the client-side EduLoginData writes its fields to a byte array, and the
 * server-side EduLoginData reads them back under a given protocol number. written fixes every
 * field except the alias, so tests vary only that. read returns the parsed object, and its
 * weirdClientLoginData flag marks input the server rejects.
 */
package veltavel.packets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;

import org.junit.Test;

import veltavel.server.EduLoginData;

/** Login data: written by the client (veltavel.client.EduLoginData), read by the server (veltavel.server.EduLoginData). */
public class EduLoginDataTest {
	private static byte[] written(String alias) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The arguments feed the server-side fields checked below; the password "secret" arrives
		// as the 32-character string asserted for encryptedServerPassword, not as passed.
		new veltavel.client.EduLoginData(7, "skin.png", alias, "player123", true, "secret", false, "aliashash", true)
				.writeDataToServer(new DataOutputStream(bytes));
		return bytes.toByteArray();
	}

	private static EduLoginData read(byte[] bytes, int protocol) throws Exception {
		EduLoginData data = new EduLoginData();
		data.readDataFromClient(new DataInputStream(new ByteArrayInputStream(bytes)), protocol);
		return data;
	}

	@Test
	public void theServerReadsWhatTheClientWroteWithProtocolMinus66() throws Exception {
		EduLoginData data = read(written("Anna"), -66);
		assertFalse(data.weirdClientLoginData);
		assertEquals("1.64 20 2013-12-16", data.minecrafteduVersion + " " + data.minecrafteduBuild + " " + data.minecrafteduBuildDate);
		assertEquals(7, data.eduProtocolVersion);
		assertEquals("skin.png Anna player123", data.playerSkin + " " + data.playerAlias + " " + data.playerOriginalUsername);
		assertEquals("5eb65d433a752f20d1da4eb86c784c8a", data.encryptedServerPassword);
		assertEquals("aliashash", data.encryptedAliasPassword);
		assertTrue(data.isAdmin && !data.customSkinFromURL && data.doNotPasswordProtectAlias);
	}

	@Test
	public void anotherVersionTruncatedDataOrATooLongAliasIsFlagged() throws Exception {
		byte[] bytes = written("Anna");
		// A protocol number other than -66 sets the flag and leaves the alias unread, so
		// playerAlias stays null.
		EduLoginData other = read(bytes, 78);
		assertTrue(other.weirdClientLoginData);
		assertNull(other.playerAlias);
		// Dropping the last byte makes the read run short; read still returns and sets the flag.
		assertTrue(read(Arrays.copyOf(bytes, bytes.length - 1), -66).weirdClientLoginData);
		// A 21-character alias is flagged, while the 4-character "Anna" is not.
		assertTrue(read(written("An alias of 21 chars!"), -66).weirdClientLoginData);
	}
}
