/*
 * Starts playback as soon as the media player reports that it is prepared.
 */
package com.dortevex.tiltbounce;

import android.media.MediaPlayer;

final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

	final Ball ball;
	
	PlayerPreparedListener(Ball ball) {
		this.ball = ball;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
	}

}
