/*
 * Stand-in for Scoreloop's request controller: it sends nothing, as there is no server here, and
 * tells its observer of success and of failure.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.server.Request;

public class RequestController {
	final Session c;
	private final RequestControllerObserver observer;

	RequestController(Session session, RequestControllerObserver observer) {
		this.c = session;
		this.observer = observer;
	}

	Session f() {
		return c;
	}

	/** Called when a request ends. */
	void j() {
	}

	/** Takes the response of a completed request; true when the controller is done with it. */
	boolean a(Request request, Object response) {
		return true;
	}

	static void access$000(RequestController controller) {
		controller.observer.requestControllerDidReceiveResponse(controller);
	}

	static void access$200(RequestController controller, Exception exception) {
		controller.observer.requestControllerDidFail(controller, exception);
	}
}
