/*
 * Holds the game's global settings and current score in static fields, and stores hiscores in a
 * private preferences file keyed by mode and difficulty. prefs stays null until onCreate runs, so
 * the hiscore methods need the application to have been created first.
 */
package com.dortevex.tiltbounce;

import android.app.Application;
import android.content.SharedPreferences;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class TiltBounceApplication extends Application {
	
	public static Mode mode = null;
	public static Difficulty difficulty = null;
	public static int score = 0;
	public static int sensitivity = 50;
	public static boolean soundEnabled = true;
	public static boolean vibrateEnabled = true;
	public static SharedPreferences prefs = null;
	
	/**
	 * Maps the current difficulty and mode to an index from 0 to 11: HARD takes 0 to 5 and EASY 6
	 * to 11, in the order SINGLE_BALL, MEDIUM, THREE_BALLS, BONUS, BONUS2, BONUS3; any other mode
	 * gives -1.
	 */
	public static int getLevelIndex() {
		switch (difficulty) {
		case EASY:
			switch (mode) {
			case SINGLE_BALL:
				return 6;
			case MEDIUM:
				return 7;
			case THREE_BALLS:
				return 8;
			case BONUS:
				return 9;
			case BONUS2:
				return 10;
			case BONUS3:
				return 11;
			}
			break;
		case HARD:
			switch (mode) {
			case SINGLE_BALL:
				return 0;
			case MEDIUM:
				return 1;
			case THREE_BALLS:
				return 2;
			case BONUS:
				return 3;
			case BONUS2:
				return 4;
			case BONUS3:
				return 5;
			}
			break;
		}
		
		return -1;
	}
	
	public static int getHiscore(Mode mode, Difficulty difficulty) {
		return prefs.getInt(hiscoreKey(mode, difficulty), 0);
	}

	public static void saveHiscore(Mode mode, Difficulty difficulty, int score) {
		// Only a strictly higher score is written, so a tie leaves the stored value alone.
		if (score > getHiscore(mode, difficulty)) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(hiscoreKey(mode, difficulty), score);
			editor.commit();
		}
	}
	
	private static String hiscoreKey(Mode mode, Difficulty difficulty) {
		// Keys are HISCORE_ plus the mode name, with EASY_ inserted for easy, so BONUS is stored
		// as HISCORE_EASY_BONUS on easy and as HISCORE_BONUS on hard.
		String key = "HISCORE_";
		if (difficulty == Difficulty.EASY) {
			key += "EASY_";
		}
		key += mode;
		return key;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		prefs = getSharedPreferences("hiscores", MODE_PRIVATE);
		ScoreloopManagerSingleton.init(this, "YOUR_SCORELOOP_GAME_SECRET");
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		ScoreloopManagerSingleton.destroy();
	}
}
