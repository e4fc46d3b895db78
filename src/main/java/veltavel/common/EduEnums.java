/*
 * Translation keys of the game mode and difficulty labels, indexed by the game's own values (game
 * mode 0 survival, 1 creative, 2 adventure; difficulty 0 peaceful to 3 hard).
 */
package veltavel.common;

public class EduEnums {

	public static final String[] gameModes = {
		"EduEnums.gameMode.survival",
		"EduEnums.gameMode.creative",
		"EduEnums.gameMode.adventure"
	};

	public static final String[] difficulties = {
		"EduEnums.difficulty.peaceful",
		"EduEnums.difficulty.easy",
		"EduEnums.difficulty.normal",
		"EduEnums.difficulty.hard"
	};
}
