/*
 * Stand-in for Scoreloop's payment: a billing record whose state the bundled billing code reads and
 * sets.
 */
package com.scoreloop.client.android.core.model;

public class Payment {
	public enum State {
		CREATED, PENDING, BOOKED, CANCELED, FAILED
	}

	/** Proof of a purchase, sent with a booking. */
	public interface Credential {
	}

	private State state = State.CREATED;

	public State getState() {
		return state;
	}

	public void a(State state) {
		this.state = state;
	}
}
