/*
 * Lets the player pick a difficulty before a game. A banner ad is appended to the layout, and each
 * of the two buttons stores its choice in the shared TiltBounceApplication.difficulty and then
 * opens the mode selection screen, which reads that value again when it builds its own label.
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
import com.google.android.apps.analytics.easytracking.a;

public class DifficultySelectionActivity extends TrackedActivity implements View.OnClickListener {
	private AdView adView;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.difficultyselection);
		
		adView = new AdView(this, AdSize.a, "YOUR_AD_UNIT_ID");
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.difficultySelectionLinearLayout);
		layout.addView(adView);
		adView.loadAd(new AdRequest()); //ad request object
		
		findViewById(R.id.buttonEasy).setOnClickListener(this);
		findViewById(R.id.buttonHard).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Only the two registered buttons reach this method, so one of the cases always runs. The
		// chosen value stays in the static field for every later screen, including
		// GameActivity.playAgain.
		switch (view.getId()) {
			case R.id.buttonEasy: TiltBounceApplication.difficulty = Difficulty.EASY; break;
			case R.id.buttonHard: TiltBounceApplication.difficulty = Difficulty.HARD; break;
		}
		
		a.a().a("Clicks", "Select-" + TiltBounceApplication.difficulty.getLabel(), "");
		
		Intent intent = new Intent(view.getContext(), ModeSelectionActivity.class);
		startActivityForResult(intent, 0);
	}

}
