/*
 * Picks the difficulty whose scores are to be browsed, using the same button ids as the play-side
 * difficulty screen, and then opens ScoresActivity.
 */
package com.dortevex.tiltbounce;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.apps.analytics.easytracking.TrackedActivity;

public class ScoreDifficultySelectionActivity extends TrackedActivity implements View.OnClickListener {
	private AdView adView;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scoredifficultyselection);
		
		adView = new AdView(this, AdSize.a, "YOUR_AD_UNIT_ID");
		
		// This reuses the difficulty selection layout id, here looked up inside this screen's own
		// layout.
		LinearLayout layout = (LinearLayout) findViewById(R.id.difficultySelectionLinearLayout);
		layout.addView(adView);
		adView.loadAd(new AdRequest()); //ad request object
		
		findViewById(R.id.buttonEasy).setOnClickListener(this);
		findViewById(R.id.buttonHard).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// This writes the same static difficulty that games use, so a choice made here also holds
		// for any later screen that reads it, until another choice overwrites it.
		switch (view.getId()) {
			case R.id.buttonEasy: TiltBounceApplication.difficulty = Difficulty.EASY; break;
			case R.id.buttonHard: TiltBounceApplication.difficulty = Difficulty.HARD; break;
		}
		
		Intent intent = new Intent(view.getContext(), ScoresActivity.class);
		startActivityForResult(intent, 0);
	}

}
