/*
 * Example run: plays the game's part once on the stand-in in stubs/ (not the game). It boots the
 * stand-in server, which starts the mod; an op and a student join, the student places a home
 * block, the op runs an /eduassignments and an /edubuild command, and the op's client opens the
 * admin General tab and clicks a button. It prints what the game sent. Needs a display (Xvfb).
 */
package example;

import java.io.File;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

import veltavel.Blocks;
import veltavel.client.EduAdminGuiGeneral;

import unnamed.abw;
import unnamed.atv;
import unnamed.ea;
import unnamed.ey;
import unnamed.is;
import unnamed.jv;

public class GameExample {
	public static void main(String[] args) throws Exception {
		new File("../worlds").mkdirs();
		is server = new is();
		server.start();
		jv teacher = server.join("teacher", true);
		jv student = server.join("student", false);

		abw world = server.getWorldManager(0);
		world.placeBlock(student, 10, 64, -5, Blocks.blockHome.cF, 0);
		server.G().a(teacher, "/eduassignments addassignment Volcanoes Read_about_volcanoes");
		server.G().a(teacher, "/edubuild place 3");

		Display.setDisplayMode(new DisplayMode(427, 240));
		Display.create();
		atv client = new atv();
		client.h.bu = "teacher";
		EduAdminGuiGeneral general = new EduAdminGuiGeneral();
		client.a(general);
		general.a(0, 0, 0F);
		// the first button (students may teleport) sits at the middle, 45 above the centre
		general.click(client.screenWidth / 2 + 5, client.screenHeight / 2 - 40, 0);
		Display.destroy();

		print("student chat", student.chat);
		print("student client messages", student.eduServerMessages);
		print("teacher chat", teacher.chat);
		System.out.println("packets to teacher:");
		for (ey packet : teacher.a.sent) {
			System.out.println("  " + describe(packet));
		}
		print("server log", server.log);
		print("teacher's client sent", client.h.sentChat);
		System.exit(0);
	}

	private static String describe(ey packet) {
		if (packet instanceof ea) {
			ea payload = (ea) packet;
			return payload.a + " " + (payload.c == null ? "" : new String(payload.c));
		}
		return packet.getClass().getSimpleName();
	}

	private static void print(String title, java.util.List<String> lines) {
		System.out.println(title + ":");
		for (String line : lines) {
			System.out.println("  " + line);
		}
	}
}
