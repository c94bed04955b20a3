/*
 * Shows the stored hiscore for the current mode and difficulty and connects it to Scoreloop. The
 * global-hiscores button first asks for the terms of service, and TermsContinuation calls back
 * into buildScoresList to open the leaderboards. The submit button sends the hiscore and waits for
 * onScoreSubmit. This activity is the score-submit observer from onCreate until onDestroy clears
 * it.
 */
package com.dortevex.tiltbounce;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.apps.analytics.easytracking.TrackedActivity;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.scoreloop.client.android.ui.ShowResultOverlayActivity;

public class ScoresLevelActivity extends TrackedActivity implements View.OnClickListener, OnScoreSubmitObserver {
	private AdView adView;
	
	// Opens the global leaderboards for the current level
	static void showLeaderboards(ScoresLevelActivity activity) {
		Intent intent = new Intent(activity, LeaderboardsScreenActivity.class);
		// The "mode" extra carries getLevelIndex(), the same value that submission passes to
		// onGamePlayEnded.
		intent.putExtra("mode", TiltBounceApplication.getLevelIndex());
		activity.startActivity(intent);
	}
	
	// Called by TermsContinuation once the terms are accepted
	void buildScoresList() {
		showLeaderboards(this);
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scoreslevel);
		
		adView = new AdView(this, AdSize.a, "YOUR_AD_UNIT_ID");
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.scoresLinearLayout);
		layout.addView(adView);
		adView.loadAd(new AdRequest()); //ad request object
		
		// Registered before any submission can start, and set back to null in onDestroy so the
		// singleton no longer holds this activity once it is gone.
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);
		
		// Load hiscores
		int hiscore = TiltBounceApplication.getHiscore(TiltBounceApplication.mode, TiltBounceApplication.difficulty);
		TextView tv = (TextView)findViewById(R.id.textHiscores);
	    tv.setText("" + hiscore);
	    
		tv = (TextView)findViewById(R.id.textLevel);
	    tv.setText("Level: " + TiltBounceApplication.mode.getLabel() + " (" + TiltBounceApplication.difficulty.getLabel() + ")");
		
		findViewById(R.id.buttonGlobalHiscores).setOnClickListener(this);
		findViewById(R.id.buttonSubmitScores).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(null);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.buttonGlobalHiscores:
				ScoreloopManagerSingleton.get().askUserToAcceptTermsOfService(this, new TermsContinuation(this, this));
				break;
			case R.id.buttonSubmitScores:
				Button button = (Button)findViewById(R.id.buttonSubmitScores);
				// The button stays disabled until onScoreSubmit reports. On an error it is
				// re-enabled; on success it stays disabled and shows Submitted, so the same score
				// cannot be sent twice from this screen.
				button.setEnabled(false);
				button.setText("Submitting...");
				
				// The int hiscore is widened to double and boxed into a Double before it is passed
				// on.
				final Double finalScore = (double) TiltBounceApplication.getHiscore(
						TiltBounceApplication.mode, 
						TiltBounceApplication.difficulty);
				
				ScoreloopManagerSingleton.get().onGamePlayEnded(finalScore, TiltBounceApplication.getLevelIndex());
				break;
		}
	}

	/**
	 * Called back after onGamePlayEnded. It confirms the submission and opens the result overlay, or
	 * on an error, such as no network, says so and lets the user submit again.
	 */
	@Override
	public void onScoreSubmit(int status, Exception error) {
		Button button = (Button)findViewById(R.id.buttonSubmitScores);
		// Any non-null error ends the callback here without checking status, and the button text
		// is restored from the submit_scores string resource.
		if (error != null) {
			Toast.makeText(this, "Score submission failed.", Toast.LENGTH_SHORT).show();
			button.setText(R.string.submit_scores);
			button.setEnabled(true);
			return;
		}
		Toast.makeText(this, "Score submitted successfully!", Toast.LENGTH_SHORT).show();
		button.setText("Submitted");
		
		// The result overlay opens only after a submission without an error.
		Intent intent = new Intent(this, ShowResultOverlayActivity.class);
		startActivity(intent); 
	}
}
