/*
 * Stand-in for the game (patched Minecraft 1.6.4), not the game: a world of block ids and metadata in a map (air where
 * nothing is set). Setting a block calls the old block's break and the new block's added callback,
 * as the game does on the server. The methods after the game's own are where the game calls the
 * blocks for a player's placing, digging, filling and use, an explosion and ticks; placing, digging
 * and filling add what they replace to the player's undo lists, as the patched game does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import veltavel.blocks.EduBlockContainer;
import veltavel.blocks.EduBlockStore;

public class abw implements acf {
	public boolean I;
	public als worldInfo = new als();
	private long time;
	private final Map<String, int[]> blocks = new HashMap<String, int[]>();
	/** Scheduled updates as {x, y, z, id, delay}. */
	public final List<int[]> scheduled = new ArrayList<int[]>();
	/** Neighbour notifications as {x, y, z, id}. */
	public final List<int[]> notified = new ArrayList<int[]>();

	public abw(boolean clientSide) {
		I = clientSide;
	}

	private static String key(int x, int y, int z) {
		return x + "," + y + "," + z;
	}

	public int a(int x, int y, int z) {
		int[] block = blocks.get(key(x, y, z));
		return block == null ? 0 : block[0];
	}

	public int h(int x, int y, int z) {
		int[] block = blocks.get(key(x, y, z));
		return block == null ? 0 : block[1];
	}

	public boolean c(int x, int y, int z, int id) {
		return f(x, y, z, id, 0, 3);
	}

	public boolean f(int x, int y, int z, int id, int meta, int flags) {
		int oldId = a(x, y, z);
		int oldMeta = h(x, y, z);
		if (id == 0) {
			blocks.remove(key(x, y, z));
		} else {
			blocks.put(key(x, y, z), new int[] { id, meta });
		}
		if (!I && oldId != id) {
			if (oldId != 0 && aqz.s_2[oldId] != null) {
				aqz.s_2[oldId].a(this, x, y, z, oldId, oldMeta);
			}
			if (id != 0 && aqz.s_2[id] != null) {
				aqz.s_2[id].a(this, x, y, z);
			}
		}
		return true;
	}

	public boolean b(int x, int y, int z, int meta, int flags) {
		int[] block = blocks.get(key(x, y, z));
		if (block == null) {
			return false;
		}
		block[1] = meta;
		return true;
	}

	public boolean i(int x, int y, int z) {
		return c(x, y, z, 0);
	}

	public boolean l(int x, int y, int z) {
		return a(x, y, z) == 0;
	}

	public void f(int x, int y, int z, int id) {
		notified.add(new int[] { x, y, z, id });
	}

	public void a(int x, int y, int z, int id, int delay) {
		scheduled.add(new int[] { x, y, z, id, delay });
	}

	public long J() {
		return time;
	}

	public void setTime(long worldTime) {
		time = worldTime;
	}

	public als N() {
		return worldInfo;
	}

	// ---- where the game calls the blocks ----

	private EduBlockStore store(int x, int y, int z, int dimension) {
		return new EduBlockStore(x, y, z, a(x, y, z), h(x, y, z), dimension);
	}

	/** A player places block id with meta. */
	public void placeBlock(of placer, int x, int y, int z, int id, int meta) {
		if (placer instanceof jv) {
			EduBlockContainer replaced = new EduBlockContainer();
			replaced.addBlock(store(x, y, z, placer.ar));
			((jv) placer).playerabilities.undoPlaceList.addContainer(replaced);
		}
		f(x, y, z, id, meta, 3);
		aqz.s_2[id].a(this, x, y, z, placer, new ye(id, 1, meta));
	}

	/** A player digs the block; true when it was removed. */
	public boolean digBlock(uf player, int x, int y, int z) {
		int id = a(x, y, z);
		if (id == 0) {
			return false;
		}
		EduBlockContainer dug = new EduBlockContainer();
		dug.addBlock(store(x, y, z, player.ar));
		boolean removed = aqz.s_2[id].removeBlockByPlayer(this, player, x, y, z);
		if (removed && player instanceof jv) {
			((jv) player).playerabilities.undoDigList.addContainer(dug);
		}
		return removed;
	}

	/** A player in fill mode fills the box between two corners with block id. */
	public void fill(jv player, int x1, int y1, int z1, int x2, int y2, int z2, int id, int meta) {
		EduBlockContainer replaced = new EduBlockContainer();
		for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
			for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++) {
				for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
					replaced.addBlock(store(x, y, z, player.ar));
					f(x, y, z, id, meta, 3);
				}
			}
		}
		player.playerabilities.undoFillList.addContainer(replaced);
	}

	/** A player uses (right-clicks) the block. */
	public boolean useBlock(uf player, int x, int y, int z) {
		int id = a(x, y, z);
		return id != 0 && aqz.s_2[id].a(this, x, y, z, player, 1, 0.5F, 0.5F, 0.5F);
	}

	/** An explosion destroys the block. */
	public void explode(int x, int y, int z) {
		int id = a(x, y, z);
		if (id != 0) {
			i(x, y, z);
			aqz.s_2[id].a(this, x, y, z, new abr());
		}
	}

	/** A random tick reaches the block, if it ticks randomly. */
	public void randomTick(int x, int y, int z, Random random) {
		int id = a(x, y, z);
		if (id != 0 && aqz.s_2[id].ticksRandomly) {
			aqz.s_2[id].a(this, x, y, z, random);
		}
	}
}
