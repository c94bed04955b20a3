/*
 * Applies messages from the game thread to the overlay text view on the handler's thread, and
 * shows the game-over screen when the bundle carries the flag.
 */
package com.dortevex.tiltbounce;

import android.os.Handler;
import android.os.Message;

final class GameHandler extends Handler {
	
	final GameView view;

	GameHandler(GameView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
   		view.textView.setVisibility(msg.getData().getInt("viz"));
		view.textView.setText(msg.getData().getString("text"));
    	boolean gameOver = msg.getData().getBoolean("gameOver");
    	
        if(gameOver) {
            GameActivity.instance.showGameOver();
        }
	}

}
