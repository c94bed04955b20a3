package com.dortevex.tiltbounce;

import android.os.Bundle;
import android.view.MotionEvent;

import com.google.android.apps.analytics.easytracking.TrackedActivity;

/**
 * Launcher screen. SplashTimer waits out the duration, or less when a touch clears running, then
 * opens the main menu.
 */
public class SplashScreenActivity extends TrackedActivity {
	// Read by SplashTimer's thread
	volatile boolean running = true;
	int duration = 2000;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new SplashTimer(this).start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch ends the wait early.
		running = false;
		return true;
	}
}
