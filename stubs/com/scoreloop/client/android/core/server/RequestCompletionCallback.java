/*
 * Stand-in for Scoreloop's callback on a completed server request.
 */
package com.scoreloop.client.android.core.server;

public interface RequestCompletionCallback {
	void a(Request request);
}
