/*
 * Stand-in for Scoreloop's error of a score that could not be submitted.
 */
package com.scoreloop.client.android.core.model;

public class ScoreSubmitException extends Exception {
	public ScoreSubmitException(String message, Exception cause) {
		super(message, cause);
	}
}
