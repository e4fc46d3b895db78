/* Stand-in for the game (patched Minecraft 1.6.4), not the game: a custom payload packet: channel a, length b, bytes c. */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ea extends ey {
	public String a;
	public int b;
	public byte[] c;

	public ea() {
	}

	public ea(String channel, byte[] data) {
		a = channel;
		c = data;
		b = data == null ? 0 : data.length;
	}

	@Override
	public void a(DataInput in) throws IOException {
		a = a(in, 100);
		b = in.readShort() & 0xffff;
		c = new byte[b];
		in.readFully(c);
	}

	@Override
	public void a(DataOutput out) throws IOException {
		a(a, out);
		out.writeShort(b);
		if (c != null) {
			out.write(c, 0, b);
		}
	}

	@Override
	public void a(ez handler) {
		handler.a(this);
	}

	@Override
	public int a() {
		return 2 + a.length() * 2 + 2 + b;
	}
}
