/* Stand-in for the game (patched Minecraft 1.6.4), not the game: the base of packets, with the string encoding packets use (length, then UTF-16 chars). */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class ey {
	public abstract void a(DataInput in) throws IOException;

	public abstract void a(DataOutput out) throws IOException;

	public abstract void a(ez handler);

	public abstract int a();

	public static void a(String text, DataOutput out) throws IOException {
		if (text.length() > Short.MAX_VALUE) {
			throw new IOException("String too long to send: " + text.length());
		}
		out.writeShort(text.length());
		out.writeChars(text);
	}

	public static String a(DataInput in, int maxLength) throws IOException {
		int length = in.readShort();
		if (length < 0 || length > maxLength) {
			throw new IOException("Bad string length " + length + " (at most " + maxLength + ")");
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < length; i++) {
			text.append(in.readChar());
		}
		return text.toString();
	}
}
