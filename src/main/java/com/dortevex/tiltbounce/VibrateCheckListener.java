/*
 * Copies the vibration checkbox state into the global flag that the game thread checks before
 * vibrating on a star catch.
 */
package com.dortevex.tiltbounce;

import android.view.View;

final class VibrateCheckListener implements View.OnClickListener {
	final OptionsActivity activity;
	
	VibrateCheckListener(OptionsActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		TiltBounceApplication.vibrateEnabled = activity.vibrationCheckBox.isChecked();
	}
}
