/*
 * Callback for the Scoreloop terms-of-service prompt: builds the scores list when the result is
 * true, and otherwise shows a long toast.
 */
package com.dortevex.tiltbounce;

import android.app.Activity;
import android.widget.Toast;

import com.scoreloop.client.android.core.model.Continuation;

final class TermsContinuation implements Continuation {

	final ScoresLevelActivity activity;
	private final Activity context;

	TermsContinuation(ScoresLevelActivity activity, Activity context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void withValue(Object result, Exception exception) {
		// A null result counts as refusal, the same as false; the exception argument is not
		// examined.
		Boolean accepted = (Boolean) result;
		if (accepted != null && accepted.booleanValue()) {
			activity.buildScoresList();
		} else {
			Toast.makeText(context,
					"You have to accept the Scoreloop Terms Of Service to view Global Hiscores.",
					Toast.LENGTH_LONG).show();
		}
	}

}
