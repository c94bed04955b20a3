package com.dortevex.tiltbounce;

import android.media.MediaPlayer;

/**
 * Helpers shared by the game thread and the ball.
 */
final class GameUtils {

	private GameUtils() {
	}

	/**
	 * Straight-line distance between (x1, y1) and (x2, y2).
	 */
	static double distance(float x1, float y1, float x2, float y2) {
		float dx = x2 - x1;
		float dy = y2 - y1;
		return Math.sqrt(dx * dx + dy * dy);
	}

	/**
	 * Starts the player, or restarts it when it is playing. A failing or missing player is ignored.
	 */
	static void playSound(MediaPlayer sound) {
		try {
			if (!sound.isPlaying()) {
				sound.start();
			} else {
				sound.seekTo(0);
				sound.start();
			}
		} catch (Exception e) {
			//ignore
		}
	}
}
