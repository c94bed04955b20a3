/*
 * Stand-in for Scoreloop's follow-up to a submitted score. There is no local leaderboard here, so it
 * does nothing.
 */
package com.scoreloop.client.android.core.controller;

final class az {
	az(ax parent, RequestController controller) {
	}

	void c() {
	}
}
