/*
 * Copies the sound checkbox state into the global flag that the game thread checks before playing
 * any sound.
 */
package com.dortevex.tiltbounce;

import android.view.View;

final class SoundCheckListener implements View.OnClickListener {
	
	final OptionsActivity activity;
	
	SoundCheckListener(OptionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TiltBounceApplication.soundEnabled = activity.soundsCheckBox.isChecked();
	}
}
