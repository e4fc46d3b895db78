/*
 * Stand-in for the game (patched Minecraft 1.6.4), not the game: a block. Creating one puts it in the block table s_2 and
 * gives it an item of the same id. The callbacks do what a plain block does; the mod's blocks
 * override them. A handful of the game's blocks exist, with English names in the stand-in's lang.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class aqz {
	public static final aqz[] s_2 = new aqz[4096];
	public static final aqz y = new aqz(1, akc.c).named("tile.stone");
	public static final aqz z = new aqz(2, akc.b).named("tile.grass");
	public static final aqz A = new aqz(3, akc.b).named("tile.dirt");
	public static final aqz sapling = new aqz(6, akc.b).named("tile.sapling");
	public static final aqz J = new aqz(12, akc.b).named("tile.sand");
	public static final aqz K = new aqz(13, akc.b).named("tile.gravel");
	public static final aqz tallGrass = new aqz(31, akc.b).named("tile.tallgrass");
	public static final aqz ad = new aqz(32, akc.b).named("tile.deadbush");
	public static final aqz wool = new aqz(35, akc.b).named("tile.cloth", "white", "orange", "magenta");
	public static final aqz flower = new aqz(37, akc.b).named("tile.flower");
	public static final aqz rose = new aqz(38, akc.b).named("tile.rose");
	public static final aqz sign = new aqz(63, akc.c).named("tile.sign");
	public static final aqz ba = new aqz(81, akc.b).named("tile.cactus");

	public final int cF;
	public boolean ticksRandomly;
	private String name = "tile.null";

	public aqz(int id, akc material) {
		cF = id;
		s_2[id] = this;
		new yc(id, name);
	}

	private aqz named(String key, String... subKinds) {
		name = key;
		new yc(cF, key, subKinds.length == 0 ? null : subKinds);
		return this;
	}

	public String A() {
		return name + ".name";
	}

	public aqz b(boolean randomTicks) {
		ticksRandomly = randomTicks;
		return this;
	}

	public void a(int id, ww tab, List list) {
		yc.g[id].a(id, tab, list);
	}

	public void getBlockSubBlocks(int id, List list) {
		a(id, null, list);
	}

	public boolean removeBlockByPlayer(abw world, uf player, int x, int y, int z) {
		return world.i(x, y, z);
	}

	/** Id dropped. */
	public int a(int meta, Random random, int fortune) {
		return cF;
	}

	/** Count dropped. */
	public int a(Random random) {
		return 1;
	}

	/** Tick delay. */
	public int a(abw world) {
		return 10;
	}

	/** Placed by a living entity. */
	public void a(abw world, int x, int y, int z, of placer, ye stack) {
	}

	/** Used by a player. */
	public boolean a(abw world, int x, int y, int z, uf player, int side, float hitX, float hitY, float hitZ) {
		return false;
	}

	/** Destroyed by an explosion. */
	public void a(abw world, int x, int y, int z, abr explosion) {
	}

	/** Added to the world. */
	public void a(abw world, int x, int y, int z) {
	}

	/** Replaced in the world (old id and meta). */
	public void a(abw world, int x, int y, int z, int id, int meta) {
	}

	/** A random or scheduled tick. */
	public void a(abw world, int x, int y, int z, Random random) {
	}

	/** Strong power. */
	public int b(acf world, int x, int y, int z, int side) {
		return 0;
	}

	/** Weak power. */
	public int c(acf world, int x, int y, int z, int side) {
		return 0;
	}

	/** Can give power. */
	public boolean f() {
		return false;
	}
}
