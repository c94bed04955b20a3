/*
 * Lets the player pick one of six game modes after the difficulty. Each button stores its choice
 * in the shared TiltBounceApplication.mode, a string built from the difficulty and mode labels is
 * passed to a.a().a, and GameActivity is started; its playAgain reads both values again.
 */
package com.dortevex.tiltbounce;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.apps.analytics.easytracking.TrackedActivity;
import com.google.android.apps.analytics.easytracking.a;

public class ModeSelectionActivity extends TrackedActivity implements View.OnClickListener {
	private AdView adView;
	private Button bonusButton;
	private Button mediumButton;
	private Button singleBallButton;
	private Button threeBallsButton;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modeselection);
		
		adView = new AdView(this, AdSize.a, "YOUR_AD_UNIT_ID");
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.modeSelectionLinearLayout);
		layout.addView(adView);
		adView.loadAd(new AdRequest()); //ad request object
		
		// Buttons
		mediumButton = (Button) findViewById(R.id.buttonMedium);
		mediumButton.setOnClickListener(this);
		singleBallButton = (Button) findViewById(R.id.buttonSingleBall);
		singleBallButton.setOnClickListener(this);
		threeBallsButton = (Button) findViewById(R.id.buttonThreeBalls);
		threeBallsButton.setOnClickListener(this);
		bonusButton = (Button) findViewById(R.id.buttonBonus);
		bonusButton.setOnClickListener(this);
		
		findViewById(R.id.buttonBonus2).setOnClickListener(this);
		findViewById(R.id.buttonBonus3).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Six button ids map one to one onto six Mode values; any other id would leave the
		// previous mode in place.
		switch (view.getId()) {
			case R.id.buttonSingleBall: TiltBounceApplication.mode = Mode.SINGLE_BALL; break;
			case R.id.buttonMedium: TiltBounceApplication.mode = Mode.MEDIUM; break;
			case R.id.buttonThreeBalls: TiltBounceApplication.mode = Mode.THREE_BALLS; break;
			case R.id.buttonBonus: TiltBounceApplication.mode = Mode.BONUS; break;
			case R.id.buttonBonus2: TiltBounceApplication.mode = Mode.BONUS2; break;
			case R.id.buttonBonus3: TiltBounceApplication.mode = Mode.BONUS3; break;
		}
		
		// The label has the form Play-<difficulty label>-<mode label>, the same shape
		// GameActivity.playAgain builds with a PlayAgain prefix.
		a.a().a("Clicks", "Play-" + TiltBounceApplication.difficulty.getLabel() + "-" + TiltBounceApplication.mode.getLabel(), "");
		
		Intent intent = new Intent(view.getContext(), GameActivity.class);
		startActivityForResult(intent, 0);
	}

}
