package com.dortevex.tiltbounce;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.google.android.apps.analytics.easytracking.TrackedActivity;

public class OptionsActivity extends TrackedActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
	private SeekBar sensitivitySeekBar;
	
	CheckBox soundsCheckBox;
	CheckBox vibrationCheckBox;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options);
		
		sensitivitySeekBar = (SeekBar) findViewById(R.id.sensitivity);
		sensitivitySeekBar.setOnSeekBarChangeListener(this);
		sensitivitySeekBar.setMax(100);
		// Setting progress here also fires onProgressChanged, which writes the same value back to
		// sensitivity.
		sensitivitySeekBar.setProgress(TiltBounceApplication.sensitivity);
		
		soundsCheckBox = (CheckBox) findViewById(R.id.checkBoxSounds);
		soundsCheckBox.setChecked(TiltBounceApplication.soundEnabled);
		
		vibrationCheckBox = (CheckBox) findViewById(R.id.checkBoxVibration);
		vibrationCheckBox.setChecked(TiltBounceApplication.vibrateEnabled);
		
		soundsCheckBox.setOnClickListener(new SoundCheckListener(this));
		vibrationCheckBox.setOnClickListener(new VibrateCheckListener(this));
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The slider writes straight into sensitivity, which GameView uses as the exponent of tilt
		// sensitivity. Its range is 0 to 100.
		TiltBounceApplication.sensitivity = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onClick(View v) {
	    
	}
}
