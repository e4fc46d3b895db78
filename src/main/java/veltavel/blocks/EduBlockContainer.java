/*
 * A group of stored blocks that one action changed (one place, dig or fill), undone together.
 */
package veltavel.blocks;

import java.util.ArrayList;
import java.util.List;

public class EduBlockContainer {

	private List<EduBlockStore> blockList = new ArrayList<EduBlockStore>();

	/**
	 * Returns the live list, so callers may clear or change it.
	 */
	public List<EduBlockStore> getBlockList() {
		return blockList;
	}

	public void addBlock(EduBlockStore block) {
		blockList.add(block);
	}
}
