/*
 * Stand-in for Scoreloop's session. There is no server and no sign-in here: no user, and no local
 * leaderboard.
 */
package com.scoreloop.client.android.core.model;

public class Session {
	/** The signed-in user. */
	public Object c() {
		return null;
	}

	public boolean l() {
		return false;
	}

	public boolean m() {
		return false;
	}
}
