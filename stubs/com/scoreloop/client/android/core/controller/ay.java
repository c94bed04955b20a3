/*
 * Stand-in for Scoreloop's follow-up to a failed score submission. There is no local leaderboard
 * here, so it does nothing.
 */
package com.scoreloop.client.android.core.controller;

final class ay {
	ay(ax parent) {
	}

	void c() {
	}
}
