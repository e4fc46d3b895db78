package veltavel.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import veltavel.Blocks;
import veltavel.TestGame;
import veltavel.global.tools.Datahandler;
import veltavel.server.EduServerSettings;

import unnamed.abw;
import unnamed.aqz;

/** Steppe dirt (tropification) and steppe sand (desertification) through a day of random ticks. */
public class EduBlockSteppeTest {
	private static abw world;
	private static final Random RANDOM = new Random(4);

	@BeforeClass
	public static void boot() {
		world = TestGame.bootServer().getWorldManager(0);
	}

	private static void setting(String key, boolean on) {
		Datahandler.iniSet(EduServerSettings.getS().pathMapEduSettings, key, Boolean.toString(on));
		EduServerSettings.getS().settingsWorldHandler.loadSettings();
	}

	private static void tick(long time, int x, int y, int z) {
		world.setTime(time);
		world.randomTick(x, y, z, RANDOM);
	}

	/**
	 * The block at x 64 0 with the convertible ids east, below and south of it and stone west: nothing
	 * happens while the setting is off; with it on, the spread window turns the convertible
	 * neighbours into this block with metadata 1, which keeps them from changing until the reset
	 * window; the change window turns the block into one of becomes, maybe with one of plants on top.
	 */
	private static void day(aqz steppe, String key, int x, int[] convertible, List<Integer> becomes, List<Integer> plants) {
		int[][] around = { { x + 1, 64, 0 }, { x, 63, 0 }, { x, 64, 1 } };
		setting(key, false);
		world.c(x, 64, 0, steppe.cF);
		assertTrue(Arrays.equals(new int[] { x, 64, 0, steppe.cF, 0 }, world.scheduled.get(world.scheduled.size() - 1)));
		world.c(x - 1, 64, 0, aqz.y.cF);
		for (int i = 0; i < 3; i++) {
			world.c(around[i][0], around[i][1], around[i][2], convertible[i]);
		}

		tick(1200, x, 64, 0);
		tick(1700, x, 64, 0);
		world.b(x, 64, 0, 1, 2);
		tick(2200, x, 64, 0);
		assertEquals(steppe.cF, world.a(x, 64, 0));
		assertEquals(1, world.h(x, 64, 0));
		assertEquals(convertible[0], world.a(x + 1, 64, 0));

		setting(key, true);
		tick(1200, x, 64, 0);
		assertEquals(convertible[0], world.a(x + 1, 64, 0));
		tick(2500, x, 64, 0);
		assertEquals(1, world.h(x, 64, 0));
		tick(2200, x, 64, 0);
		assertEquals(0, world.h(x, 64, 0));

		world.scheduled.clear();
		tick(3 * 24000 + 1200, x, 64, 0);
		for (int[] n : around) {
			assertEquals(steppe.cF, world.a(n[0], n[1], n[2]));
			assertEquals(1, world.h(n[0], n[1], n[2]));
		}
		assertEquals(3, world.scheduled.size());
		assertEquals(aqz.y.cF, world.a(x - 1, 64, 0));

		tick(1700, x + 1, 64, 0);
		assertEquals(steppe.cF, world.a(x + 1, 64, 0));
		tick(2200, x + 1, 64, 0);
		assertEquals(0, world.h(x + 1, 64, 0));

		tick(1700, x, 64, 0);
		assertTrue(becomes.contains(world.a(x, 64, 0)));
		assertTrue(world.l(x, 65, 0) || plants.contains(world.a(x, 65, 0)));
	}

	@Test
	public void steppeDirtSpreadsOverSandAndTurnsIntoGrassOrDirt() {
		day(Blocks.blockSteppeDirt, "world_tropification", 0, new int[] { 12, 12, 12 }, Arrays.asList(2, 3),
				Arrays.asList(6, 37, 38, 31));
		// broken, it drops sand
		assertEquals(12, Blocks.blockSteppeDirt.a(0, RANDOM, 0));
	}

	@Test
	public void steppeSandSpreadsOverDirtGrassAndGravelAndTurnsIntoSand() {
		day(Blocks.blockSteppeSand, "world_desertification", 10, new int[] { 3, 2, 13 }, Arrays.asList(12),
				Arrays.asList(81, 32));
	}
}
