package com.dortevex.tiltbounce;

import android.os.Bundle;

import com.google.android.apps.analytics.easytracking.TrackedActivity;

/**
 * Static screen that only inflates the help layout, with no ads or listeners.
 */
public class HelpActivity extends TrackedActivity{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}
