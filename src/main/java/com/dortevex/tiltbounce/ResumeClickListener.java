/*
 * Button handler that passes the click on to the activity's playAgain method.
 */
package com.dortevex.tiltbounce;

import android.view.View;

final class ResumeClickListener implements View.OnClickListener {
	
	final GameActivity activity;

	ResumeClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
			activity.playAgain();
	}
}
