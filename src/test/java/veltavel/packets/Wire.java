package veltavel.packets;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.ey;

/** Test helper: a packet travels as the game sends it, written on one side and read into a new one on the other. */
public class Wire {
	public static <T extends ey> T travel(ey sent, T received) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		sent.a(new DataOutputStream(bytes));
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		received.a(in);
		if (in.available() != 0) {
			throw new IOException(in.available() + " bytes left unread");
		}
		return received;
	}
}
