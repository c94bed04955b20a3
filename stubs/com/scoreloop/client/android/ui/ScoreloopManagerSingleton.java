/*
 * Stand-in for Scoreloop's online scores service. There is no scores server here: the one manager
 * keeps the submitted scores in its own list, in memory, and asks for the terms of service with a
 * plain dialog.
 */
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.scoreloop.client.android.core.model.Continuation;

import java.util.ArrayList;
import java.util.List;

public final class ScoreloopManagerSingleton {
	private static ScoreloopManagerSingleton manager;

	// Submitted scores and the modes they were submitted under, in submission order
	final List<Double> scores = new ArrayList<Double>();
	final List<Integer> modes = new ArrayList<Integer>();
	private OnScoreSubmitObserver observer;

	private ScoreloopManagerSingleton() {
	}

	public static void init(Context context, String secret) {
		manager = new ScoreloopManagerSingleton();
	}

	public static ScoreloopManagerSingleton get() {
		return manager;
	}

	public static void destroy() {
		manager = null;
	}

	public void setOnScoreSubmitObserver(OnScoreSubmitObserver observer) {
		this.observer = observer;
	}

	/**
	 * Hands Boolean.TRUE to the continuation on Accept and Boolean.FALSE on Decline.
	 */
	public void askUserToAcceptTermsOfService(Activity activity, final Continuation continuation) {
		new AlertDialog.Builder(activity)
				.setMessage("Accept the Scoreloop Terms Of Service?")
				.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						continuation.withValue(Boolean.TRUE, null);
					}
				})
				.setNegativeButton("Decline", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						continuation.withValue(Boolean.FALSE, null);
					}
				})
				.show();
	}

	public void onGamePlayEnded(Double score, Integer mode) {
		scores.add(score);
		modes.add(mode);
		if (observer != null) {
			observer.onScoreSubmit(0, null);
		}
	}
}
