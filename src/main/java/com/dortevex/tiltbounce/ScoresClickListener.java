/*
 * Button handler that opens ScoresLevelActivity from the game activity through an explicit intent.
 */
package com.dortevex.tiltbounce;

import android.content.Intent;
import android.view.View;

final class ScoresClickListener implements View.OnClickListener {
	
	final GameActivity activity;

	ScoresClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ScoresLevelActivity.class);
		activity.startActivity(intent);
	}
}
