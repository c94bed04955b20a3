/*
 * Stand-in for Scoreloop's result overlay: shows the score just submitted to the stand-in manager
 * and its level.
 */
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ShowResultOverlayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScoreloopManagerSingleton manager = ScoreloopManagerSingleton.get();
		int last = manager.scores.size() - 1;
		TextView text = new TextView(this);
		text.setText("Score submitted: " + manager.scores.get(last).intValue() + ", level " + manager.modes.get(last));
		setContentView(text);
	}
}
