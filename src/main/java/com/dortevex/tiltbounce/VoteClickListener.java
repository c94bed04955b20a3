/*
 * Button handler that opens a market details URI for this package with a view intent; any
 * exception from starting it, such as no activity able to handle the URI, is caught and ignored.
 */
package com.dortevex.tiltbounce;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.apps.analytics.easytracking.a;

final class VoteClickListener implements View.OnClickListener {

	final GameActivity activity;

	VoteClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		a.a().a("Clicks", "Vote", "");
		try {
			Uri uri = Uri.parse("market://details?id=com.dortevex.tiltbounce"); 
			Intent intent = new Intent(Intent.ACTION_VIEW, uri); 
			activity.startActivity(intent); 
		} catch (Exception e) {
			//ignore
		}
	}

}
