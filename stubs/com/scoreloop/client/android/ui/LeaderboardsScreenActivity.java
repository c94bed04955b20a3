/*
 * Stand-in for Scoreloop's leaderboards screen: lists the scores kept by the stand-in manager for
 * the level in the "mode" extra, highest first.
 */
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps only the manager's in-memory scores whose mode matches the extra, rather than loading
 * Scoreloop's online leaderboard as the real screen does.
 */
public class LeaderboardsScreenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int mode = getIntent().getIntExtra("mode", -1);
		ScoreloopManagerSingleton manager = ScoreloopManagerSingleton.get();

		List<Double> levelScores = new ArrayList<Double>();
		for (int i = 0; i < manager.scores.size(); i++) {
			if (manager.modes.get(i) == mode) {
				levelScores.add(manager.scores.get(i));
			}
		}
		Collections.sort(levelScores, Collections.reverseOrder());

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText("Leaderboard, level " + mode);
		layout.addView(title);
		for (int i = 0; i < levelScores.size(); i++) {
			TextView row = new TextView(this);
			row.setText((i + 1) + ". " + levelScores.get(i).intValue());
			layout.addView(row);
		}
		setContentView(layout);
	}
}
