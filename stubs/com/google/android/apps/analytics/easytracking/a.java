/*
 * Stand-in for the analytics service's tracker. There is no analytics server here: each event is
 * written to the log under the tag "Tracker".
 */
package com.google.android.apps.analytics.easytracking;

import android.util.Log;

public final class a {
	private static final a tracker = new a();

	private a() {
	}

	/** The one tracker. */
	public static a a() {
		return tracker;
	}

	public void a(String category, String action, String label) {
		Log.i("Tracker", category + " " + action + " " + label);
	}
}
