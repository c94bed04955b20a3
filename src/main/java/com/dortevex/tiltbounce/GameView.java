/*
 * Turns one game screen into a running loop. Surface callbacks start and stop a thread over the
 * GameThread made in the constructor, window focus pauses or resumes the round, and accelerometer
 * events set player's horizontal velocity. Key events are answered by GameThread's static checks.
 */
package com.dortevex.tiltbounce;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.dortevex.tiltbounce.sprite.SpriteBatch;
import com.dortevex.tiltbounce.sprite.ViewTransform;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Game surface that forwards surface lifecycle to GameThread and turns accelerometer tilt into
 * horizontal velocity on player.
 */
class GameView extends SurfaceView implements SensorEventListener, SurfaceHolder.Callback {
	int fieldWidth = 0;
	int fieldHeight = 0;
	TextView textView;

	Context context;

	Ball player = new Ball();
	List<BouncingBall> mines = new ArrayList<BouncingBall>();
	BonusStar star = null;

	float speedMultiplier = 1.0f;
	float sizeMultiplier = 1.0f;

	String hiscoreText = "Hiscore: 0";
	String scoreText = "Score: 0";

	Random random = new Random();
	SpriteBatch sprites;
	ViewTransform transform;

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		default:
			// Every key goes to the same static check; neither the key code nor the event is
			// looked at.
			return GameThread.isKeyDownHandled();
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		default:
			return GameThread.isKeyUpHandled();
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			// sensitivity is the exponent of 1.04, so 0 gives 1, 50 gives about 7.1 and 100 about
			// 50.5. With sensitivity 50, a landscape reading of values[0] = 2 gives a velocity of
			// -2 × 0.15 × 7.1 ≈ -2.13.
			float sensitivity = (float) Math.pow(1.04, TiltBounceApplication.sensitivity);
			// The natural orientation picks the axis: landscape-natural devices use the negated x
			// axis, all others the y axis.
			if (GameActivity.instance.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				player.setVelocityX(-event.values[0] * 0.15f * sensitivity);
			}
			else {
				player.setVelocityX(event.values[1] * 0.15f * sensitivity);
			}
		}
	}

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		// The thread is built before any surface exists and gets this view, its holder and a
		// handler; surfaceChanged later passes it the size.
		gameThread = new GameThread(this, holder, context, new GameHandler(this));
		setFocusable(true);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		if (!hasWindowFocus) {
			gameThread.pauseRound();
		}
		else {
			gameThread.resumeRound();
		}
	}

	private GameThread gameThread;
	// Runs gameThread's loop. A finished thread cannot start again, so a recreated surface gets a
	// new thread over the same game.
	private Thread loop;

	public final GameThread getGameThread() {
		return this.gameThread;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		gameThread.setSize(width, height);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		gameThread.setRunning(true);
		loop = gameThread.getState() == Thread.State.NEW ? gameThread : new Thread(gameThread);
		loop.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		gameThread.setRunning(false);
		// After setRunning(false), join is retried after every interrupt, so the loop thread has
		// always ended before this callback returns.
		while (retry) {
			try {
				loop.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}
    
}
