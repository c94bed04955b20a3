/*
 * Hosts one round of play. onCreate works out the device's natural orientation, creates three
 * sound players, puts a GameView into the frame layout, registers it for accelerometer events and
 * asks its GameThread for the ready state. When the round ends, showGameOver replaces the whole
 * content view with the game-over layout. playAgain restarts by finishing and relaunching the same
 * intent, and onDestroy unregisters the sensor and releases the players that the getters hand out.
 */
package com.dortevex.tiltbounce;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.apps.analytics.easytracking.TrackedActivity;
import com.google.android.apps.analytics.easytracking.a;

public class GameActivity extends TrackedActivity {
	private GameView gameView;
	private AdView adView;
	private GameThread gameThread;
	private SensorManager sensorManager;
	/**
	 * Set first thing in onCreate, before the sensor listener is registered, because
	 * GameView.onSensorChanged reads instance.orientation on every accelerometer event.
	 */
	public static GameActivity instance = null;
	// -1 until onCreate works out the screen orientation
	public int orientation = -1;
	private MediaPlayer ballKickPlayer;

	private MediaPlayer bonusPlayer;
	private MediaPlayer gameOverPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
	    Configuration configuration = getResources().getConfiguration();
	    int rotation = windowManager.getDefaultDisplay().getRotation();
	    // At rotation 0 or 180 the configuration orientation matches the device's natural one, and
	    // at 90 or 270 it is the opposite, so this stores the natural orientation. For example, a
	    // device that is portrait at rotation 0, turned to rotation 90, reports landscape and gets
	    // ORIENTATION_PORTRAIT. GameView uses this value to pick the accelerometer axis.
	    if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) || 
	    	((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && configuration.orientation == Configuration.ORIENTATION_PORTRAIT)) {
	        orientation = Configuration.ORIENTATION_LANDSCAPE;
	    }
	    else {
	        orientation = Configuration.ORIENTATION_PORTRAIT;
	    }

		setContentView(R.layout.lunar_layout);
		
		// ad view
		adView = new AdView(this, AdSize.b, "YOUR_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);

		ballKickPlayer = MediaPlayer.create(this, R.raw.ballkick);
		bonusPlayer = MediaPlayer.create(this, R.raw.bonussound2);
		gameOverPlayer = MediaPlayer.create(this, R.raw.gameover);

		// Game view
		gameView = new GameView(this, null);
		FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frameLayout001);
		// Index 0 makes the game surface the first child, so it is drawn under any children the
		// frame layout already has.
		frameLayout.addView(gameView, 0);

		gameThread = gameView.getGameThread();
		gameView.setTextView((TextView) findViewById(R.id.text));

		// sensor manager
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		// sensor
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorManager.registerListener(gameView, sensor, SensorManager.SENSOR_DELAY_UI);

        // Only the requested state is set here; the thread's loop is started later, from
        // GameView.surfaceCreated.
        gameThread.requestState(GameThread.STATE_READY);
        
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		sensorManager.unregisterListener(gameView);
		
		// The players are released and then nulled, so after onDestroy the getters return null.
		ballKickPlayer.release();
		bonusPlayer.release();
		gameOverPlayer.release();
		
		ballKickPlayer = null;
		bonusPlayer = null;
		gameOverPlayer = null;
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
	}
	
	public final void showGameOver() {
		setContentView(R.layout.gameover);

		LinearLayout layout = (LinearLayout) findViewById(R.id.gameoverLinearLayout);
		// adView, created and loaded in onCreate, is inserted here as the fourth child, index 3,
		// of the game-over layout.
		layout.addView(adView, 3);
		
		TextView tv1 = (TextView)findViewById(R.id.vote);
		SpannableString content = new SpannableString(tv1.getText());
		// The span runs from 0 to the text's length, so the whole vote text is underlined.
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		tv1.setText(content);
		tv1.setOnClickListener(new VoteClickListener(this));
	    
	    TextView tv = (TextView)findViewById(R.id.scoreText);
	    // The score comes from the shared application field, not from the game view.
	    tv.setText("Score: " + TiltBounceApplication.score);
	    
		Button buttonPlay = (Button)findViewById(R.id.buttonPlayAgain);
		buttonPlay.setOnClickListener(new ResumeClickListener(this));

		Button buttonChangeLevel = (Button)findViewById(R.id.buttonChangeLevel);
		buttonChangeLevel.setOnClickListener(new FinishClickListener(this));
		
		Button buttonScores = (Button)findViewById(R.id.buttonScores);
		buttonScores.setOnClickListener(new ScoresClickListener(this));
	}

	
	public final void playAgain() {
		a.a().a("Clicks", "PlayAgain-" + TiltBounceApplication.difficulty.getLabel() + "-" + TiltBounceApplication.mode.getLabel(), "");
		// The intent is read before finish() so that the new instance gets the same launch intent.
		// It rebuilds the view, thread, sensor registration and sounds from scratch, while the
		// difficulty and mode in TiltBounceApplication carry over.
		Intent intent = getIntent();
		finish();
		startActivity(intent);
	}
	
	public final MediaPlayer getBallKickPlayer() {
		return this.ballKickPlayer;
	}
	
	public final MediaPlayer getBonusPlayer() {
		return this.bonusPlayer;
	}
	
	public final MediaPlayer getGameOverPlayer() {
		return this.gameOverPlayer;
	}
}
