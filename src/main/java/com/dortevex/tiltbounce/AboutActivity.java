package com.dortevex.tiltbounce;

import android.os.Bundle;

import com.google.android.apps.analytics.easytracking.TrackedActivity;

/**
 * Static screen that only inflates the about layout, with no ads or listeners.
 */
public class AboutActivity extends TrackedActivity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
