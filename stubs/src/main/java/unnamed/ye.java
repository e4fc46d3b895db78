/* Stand-in for the game (patched Minecraft 1.6.4), not the game: a stack of an item: id, count and damage (sub-kind). */
package unnamed;

public class ye {
	public final int itemID;
	public int stackSize;
	private final int damage;

	public ye(aqz block, int count, int damage) {
		this(block.cF, count, damage);
	}

	public ye(int id, int count, int damage) {
		itemID = id;
		stackSize = count;
		this.damage = damage;
	}

	public yc b() {
		return yc.g[itemID];
	}

	/** Name key without ".name". */
	public String a() {
		return b().keyOf(this);
	}

	public int k() {
		return damage;
	}
}
