/* Stand-in for the game (patched Minecraft 1.6.4), not the game: a chat packet. */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class dm extends ey {
	public String a;

	public dm() {
	}

	public dm(String message) {
		a = message;
	}

	@Override
	public void a(DataInput in) throws IOException {
		a = a(in, Short.MAX_VALUE);
	}

	@Override
	public void a(DataOutput out) throws IOException {
		a(a, out);
	}

	@Override
	public void a(ez handler) {
		handler.a(this);
	}

	@Override
	public int a() {
		return 2 + a.length() * 2;
	}

	@Override
	public String toString() {
		return a;
	}
}
