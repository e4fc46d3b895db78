/*
 * The mod's state of one server player (jv.playerabilities): how many blocks one place or dig
 * changes, the build and fill modes with the fill's block locations, the undo lists of placed, dug
 * and filled blocks, and the idle minutes counted by EduServerThread.
 */
package veltavel.server;

import java.util.ArrayList;
import java.util.List;

import veltavel.blocks.EduBlockContainer;

import unnamed.bv;

public class EduPlayerAbilities {

	public static final int MIN_BLOCKS_AMOUNT = 1;
	public static final int MAX_BLOCKS_AMOUNT = 64;

	public int placeBlocksAmount = 1;
	public int digBlocksAmount = 1;
	public boolean newBuildModeActivated = false;
	public boolean fillEnabled = false;
	public EduBlockContainer fillBlockLocations = new EduBlockContainer();

	public UndoList undoPlaceList = new UndoList();
	public UndoList undoDigList = new UndoList();
	public UndoList undoFillList = new UndoList();

	/**
	 * Set by EduServerThread once the idle count reaches its limit; cleared here on movement.
	 */
	public boolean isIdle = false;
	private int idleCount = 0;
	// NaN equals nothing, so the first updateIdleState call counts as movement.
	private double lastX = Double.NaN, lastY = Double.NaN, lastZ = Double.NaN;
	private float lastPitch = Float.NaN, lastYaw = Float.NaN;

	/**
	 * Returns the chat message for the player: the new amount, or in red the allowed range when
	 * the amount is outside it (the old amount stays).
	 */
	public String setPlaceBlocksAmount(int amount) {
		if (!isAmountInRange(amount)) {
			return getAmountOutOfRangeMessage();
		}
		placeBlocksAmount = amount;
		return "\u00A72" + tr("EduPlayerAbilities.placeAmountSet") + " " + amount;
	}

	/**
	 * Same as setPlaceBlocksAmount, for digging.
	 */
	public String setDigBlocksAmount(int amount) {
		if (!isAmountInRange(amount)) {
			return getAmountOutOfRangeMessage();
		}
		digBlocksAmount = amount;
		return "\u00A72" + tr("EduPlayerAbilities.digAmountSet") + " " + amount;
	}

	/**
	 * Called once a minute: the idle count grows by one while position and facing stay as at the
	 * previous call, and any change resets it to 0 and clears isIdle.
	 */
	public void updateIdleState(double x, double y, double z, float pitch, float yaw, String name) {
		if (x == lastX && y == lastY && z == lastZ && pitch == lastPitch && yaw == lastYaw) {
			idleCount++;
		} else {
			idleCount = 0;
			isIdle = false;
		}
		lastX = x;
		lastY = y;
		lastZ = z;
		lastPitch = pitch;
		lastYaw = yaw;
	}

	public int getIdleCount() {
		return idleCount;
	}

	private boolean isAmountInRange(int amount) {
		return amount >= MIN_BLOCKS_AMOUNT && amount <= MAX_BLOCKS_AMOUNT;
	}

	private String getAmountOutOfRangeMessage() {
		return "\u00A7c" + tr("EduPlayerAbilities.amountOutOfRange") + " " + MIN_BLOCKS_AMOUNT + " - " + MAX_BLOCKS_AMOUNT;
	}

	private String tr(String key) {
		return bv.a().a(key);
	}

	/**
	 * A last-in, first-out list of block containers; each undo takes the newest one.
	 */
	public static class UndoList {

		private List<EduBlockContainer> containers = new ArrayList<EduBlockContainer>();

		public void addContainer(EduBlockContainer container) {
			containers.add(container);
		}

		public int getUndoListSize() {
			return containers.size();
		}

		/**
		 * Returns null when the list is empty.
		 */
		public EduBlockContainer getLastContainerFromUndoListAndRemove() {
			if (containers.isEmpty()) {
				return null;
			}
			return containers.remove(containers.size() - 1);
		}
	}
}
