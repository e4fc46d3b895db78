/*
 * The mod's six blocks with their fixed block ids. createBlocks constructs each block once; a
 * constructed block takes its id's place in the game's block table.
 */
package veltavel;

import veltavel.blocks.EduBlockHome;
import veltavel.blocks.EduBlockInfoSign;
import veltavel.blocks.EduBlockQuiz;
import veltavel.blocks.EduBlockSpawnMP;
import veltavel.blocks.EduBlockSteppeDirt;
import veltavel.blocks.EduBlockSteppeSand;

import unnamed.aqz;

public class Blocks {

	public static final int ID_HOME = 160;
	public static final int ID_QUIZ = 161;
	public static final int ID_SPAWN_MP = 162;
	public static final int ID_STEPPE_DIRT = 163;
	public static final int ID_STEPPE_SAND = 164;
	public static final int ID_INFO_SIGN = 165;

	public static aqz blockHome;
	public static aqz blockQuiz;
	public static aqz blockSpawnMP;
	public static aqz blockSteppeDirt;
	public static aqz blockSteppeSand;
	public static aqz blockInfoSign;

	/**
	 * Creates the blocks on the first call only, so their ids are taken once.
	 */
	public static void createBlocks() {
		if (blockHome != null) {
			return;
		}
		blockHome = new EduBlockHome(ID_HOME);
		blockQuiz = new EduBlockQuiz(ID_QUIZ);
		blockSpawnMP = new EduBlockSpawnMP(ID_SPAWN_MP);
		blockSteppeDirt = new EduBlockSteppeDirt(ID_STEPPE_DIRT);
		blockSteppeSand = new EduBlockSteppeSand(ID_STEPPE_SAND);
		blockInfoSign = new EduBlockInfoSign(ID_INFO_SIGN);
	}
}
