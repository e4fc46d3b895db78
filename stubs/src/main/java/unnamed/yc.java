/*
 * Stand-in for the game (patched Minecraft 1.6.4), not the game: an item. Creating one puts it in the item table g. Items
 * with sub-kinds list one stack per kind, named by key.kind. A handful of the game's items exist.
 */
package unnamed;

import java.util.List;

public class yc {
	public static final yc[] g = new yc[32000];
	public static final yc flintAndSteel = new yc(259, "item.flintAndSteel", null);
	public static final yc apple = new yc(260, "item.apple", null);
	public static final yc diamond = new yc(264, "item.diamond", null);
	public static final yc sign = new yc(323, "item.sign", null);
	public static final yc dye = new yc(351, "item.dyePowder", new String[] { "black", "red", "green" });
	public static final yr recordCat = new yr(2257, "cat");
	public static final yr recordBlocks = new yr(2258, "blocks");

	public final int cv;
	private final String key;
	private final String[] subKinds;

	public yc(int id, String key) {
		this(id, key, null);
	}

	public yc(int id, String key, String[] subKinds) {
		cv = id;
		this.key = key;
		this.subKinds = subKinds;
		g[id] = this;
	}

	/** Name key. */
	public String v() {
		return key + ".name";
	}

	/** Has sub-kinds. */
	public boolean n() {
		return subKinds != null;
	}

	public void a(int id, ww tab, List list) {
		for (int kind = 0; kind < (subKinds == null ? 1 : subKinds.length); kind++) {
			list.add(new ye(id, 1, kind));
		}
	}

	public void getItemSubItems(int id, List list) {
		a(id, null, list);
	}

	String keyOf(ye stack) {
		return subKinds == null ? key : key + "." + subKinds[stack.k() % subKinds.length];
	}

	/** Display name of a stack. */
	public String l(ye stack) {
		return bv.a().a(keyOf(stack) + ".name");
	}
}
