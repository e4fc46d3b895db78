/* Stand-in for the game (patched Minecraft 1.6.4), not the game: a music record item; g() is its title. */
package unnamed;

public class yr extends yc {
	private final String recordName;

	public yr(int id, String recordName) {
		super(id, "item.record", null);
		this.recordName = recordName;
	}

	public String g() {
		return "Record - " + recordName;
	}

	/** The record of that name, or null. */
	public static yr e(String recordName) {
		for (yc item : g) {
			if (item instanceof yr && ((yr) item).recordName.equals(recordName)) {
				return (yr) item;
			}
		}
		return null;
	}
}
