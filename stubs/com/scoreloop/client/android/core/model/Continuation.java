/*
 * Stand-in for Scoreloop's continuation: the callback that receives a value, or an error, once an
 * asynchronous step ends.
 */
package com.scoreloop.client.android.core.model;

public interface Continuation {
	void withValue(Object value, Exception error);
}
