/*
 * Button handler that closes the game activity by calling its finish method.
 */
package com.dortevex.tiltbounce;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	
	final GameActivity activity;

	FinishClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
			activity.finish();
	}
}
