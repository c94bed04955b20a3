/*
 * Serves as the menu screen: a banner ad goes at the end of the main layout, and all six buttons
 * share one click handler. Play leads through difficulty and mode selection to GameActivity, and
 * Scores leads through difficulty and mode choices to ScoresLevelActivity. Options, Help and About
 * each open their own screen.
 */
package com.dortevex.tiltbounce;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.apps.analytics.easytracking.TrackedActivity;

public class MainActivity extends TrackedActivity implements View.OnClickListener {
	private Button playButton;
	private Button optionsButton;
	private Button scoresButton;
	private AdView adView;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
 
		// ad view
		adView = new AdView(this, AdSize.b, "YOUR_AD_UNIT_ID");
		LinearLayout layout = (LinearLayout) findViewById(R.id.mainLinearLayout);
		// addView with no index appends the ad after the layout's existing children.
		layout.addView(adView);
		adView.loadAd(new AdRequest()); //ad request object
		
		// Buttons
		playButton = (Button) findViewById(R.id.buttonPlay);
		playButton.setOnClickListener(this);
		optionsButton = (Button) findViewById(R.id.buttonOptions);
		optionsButton.setOnClickListener(this);
		
		scoresButton = (Button) findViewById(R.id.buttonScores);
		scoresButton.setOnClickListener(this);
		
		findViewById(R.id.buttonHelp).setOnClickListener(this);
		findViewById(R.id.buttonAbout).setOnClickListener(this);
		findViewById(R.id.buttonMoreGames).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Each case builds an explicit intent for the next screen. All except Scores and More
		// Games are started for a result with request code 0, and any id not listed falls through
		// with no action.
		switch (view.getId()) {
			case R.id.buttonPlay:
				Intent intent = new Intent(view.getContext(), DifficultySelectionActivity.class);
				startActivityForResult(intent, 0);
				break;
			case R.id.buttonOptions:
				intent = new Intent(view.getContext(), OptionsActivity.class);
				startActivityForResult(intent, 0);
				break;
			case R.id.buttonScores:
				// Unlike the other cases, this uses the activity itself as the context and starts
				// without a result.
				intent = new Intent(this, ScoreDifficultySelectionActivity.class); 
		        startActivity(intent);
				break;
			case R.id.buttonHelp:
				intent = new Intent(view.getContext(), HelpActivity.class);
				startActivityForResult(intent, 0);
				break;
			case R.id.buttonAbout:
				intent = new Intent(view.getContext(), AboutActivity.class);
				startActivityForResult(intent, 0);
				break;
			case R.id.buttonMoreGames:
				// Opens a store search through a market: URI. With no installed app that handles
				// that scheme, the click does nothing.
				Intent marketIntent = new Intent(Intent.ACTION_VIEW);
				marketIntent.setData(Uri.parse("market://search?q=pub:%22Example Studio%22"));
				try {
					startActivity(marketIntent);
				} catch (ActivityNotFoundException e) {
					//ignore
				}
				break;
		}
	}

}
