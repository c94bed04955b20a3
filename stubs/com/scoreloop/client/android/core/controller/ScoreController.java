/*
 * Stand-in for Scoreloop's score controller, which submits scores to the server.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Session;

public class ScoreController extends RequestController {
	public ScoreController(Session session, RequestControllerObserver observer) {
		super(session, observer);
	}
}
