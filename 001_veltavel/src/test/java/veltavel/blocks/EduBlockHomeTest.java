package veltavel.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import veltavel.Blocks;
import veltavel.TestGame;
import veltavel.global.tools.Datahandler;
import veltavel.server.EduServerSettings;

import unnamed.abw;
import unnamed.is;
import unnamed.jv;

public class EduBlockHomeTest {
	@Test
	public void placingRecordsTheHomeAndTellsTheClient() {
		is server = TestGame.bootServer();
		jv student = server.join("student", false);
		abw world = server.getWorldManager(0);

		world.placeBlock(student, 10, 64, -5, Blocks.blockHome.cF, 0);

		assertEquals("10.64.-5.0", Datahandler.iniGet(EduServerSettings.getS().pathHomeLocations, "student"));
		assertTrue(student.eduServerMessages.contains("clienthomeblocklocation 10 64 -5 0"));
	}
}
