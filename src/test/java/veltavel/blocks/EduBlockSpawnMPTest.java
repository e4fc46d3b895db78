/*
 * Tests the multiplayer spawn block: placed by an op, it moves the world spawn to its position,
 * stays in place and sends a confirmation; when the spawn does not move, the block is removed and
 * an error is sent instead.
 */
package veltavel.blocks;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import veltavel.Blocks;
import veltavel.TestGame;

import unnamed.abw;
import unnamed.als;
import unnamed.is;
import unnamed.jv;

public class EduBlockSpawnMPTest {
	@Test
	public void placingMovesTheSpawnOrRemovesTheBlockWhenItDidNotMove() {
		is server = TestGame.bootServer();
		jv teacher = server.join("teacher", true);
		abw world = server.getWorldManager(0);

		world.placeBlock(teacher, 20, 70, -3, Blocks.blockSpawnMP.cF, 0);
		assertEquals("20 70 -3", world.N().c() + " " + world.N().d() + " " + world.N().e());
		assertEquals(Blocks.blockSpawnMP.cF, world.a(20, 70, -3));
		assertEquals("New spawn point set to: 20.70.-3", teacher.a.sent.get(0).toString());

		// The replacement als has an a(x, y, z) that does nothing, so the spawn stays put and the
		// next place takes the failure path.
		world.worldInfo = new als() {
			@Override
			public void a(int x, int y, int z) {
			}
		};
		world.placeBlock(teacher, 21, 70, -3, Blocks.blockSpawnMP.cF, 0);
		assertEquals(0, world.a(21, 70, -3));
		assertEquals("The spawn point could not be set here", teacher.a.sent.get(1).toString());
	}
}
