/*
 * Second step of browsing scores. Six buttons each store a Mode in TiltBounceApplication.mode and
 * then open ScoresLevelActivity, which reads that mode together with the difficulty chosen on the
 * screen before.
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

public class ScoresActivity extends TrackedActivity implements View.OnClickListener {
	private AdView adView;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scores);
		
		adView = new AdView(this, AdSize.a, "YOUR_AD_UNIT_ID");
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.scoresLinearLayout);
		layout.addView(adView);
		adView.loadAd(new AdRequest()); //ad request object
		
		findViewById(R.id.buttonSingleBall).setOnClickListener(this);
		findViewById(R.id.buttonMedium).setOnClickListener(this);
		findViewById(R.id.buttonThreeBalls).setOnClickListener(this);
		findViewById(R.id.buttonBonus).setOnClickListener(this);
		findViewById(R.id.buttonBonus2).setOnClickListener(this);
		findViewById(R.id.buttonBonus3).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// As on the mode screen before a game, each button id maps to one Mode. The value is
		// global, so it also becomes the mode later game screens see until it is changed.
		switch (view.getId()) {
			case R.id.buttonSingleBall: TiltBounceApplication.mode = Mode.SINGLE_BALL; break;
			case R.id.buttonMedium: TiltBounceApplication.mode = Mode.MEDIUM; break;
			case R.id.buttonThreeBalls: TiltBounceApplication.mode = Mode.THREE_BALLS; break;
			case R.id.buttonBonus: TiltBounceApplication.mode = Mode.BONUS; break;
			case R.id.buttonBonus2: TiltBounceApplication.mode = Mode.BONUS2; break;
			case R.id.buttonBonus3: TiltBounceApplication.mode = Mode.BONUS3; break;
		}
		
		// Started without a result, unlike most of the other menu transitions.
		Intent intent = new Intent(this, ScoresLevelActivity.class); 
        startActivity(intent);
	}

}
