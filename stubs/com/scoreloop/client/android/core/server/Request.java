/*
 * Stand-in for a request to Scoreloop's server. There is no server here; a request only tells its
 * state, its response and its error.
 */
package com.scoreloop.client.android.core.server;

public abstract class Request {
	public enum State {
		CANCELLED, COMPLETED, FAILED
	}

	/** The request's state. */
	public abstract State k();

	/** The server's response. */
	public abstract Object j();

	/** The error of a failed request. */
	public abstract Exception g();
}
