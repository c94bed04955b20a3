/*
 * Checks how a finished request reaches a RequestController's observer. A stub Request reports a
 * chosen state and error, complete hands it to the controller, and the observer records each
 * outcome in order in heard, so each test reads the outcomes by position.
 */
package com.scoreloop.client.android.core.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.server.Request;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * A completed request tells the controller's observer of success or failure by its state.
 */
public class RequestCompletionTest {
	private final List<Object> heard = new ArrayList<Object>();
	private final RequestControllerObserver observer = new RequestControllerObserver() {
		@Override
		public void requestControllerDidFail(RequestController controller, Exception exception) {
			heard.add(exception);
		}

		@Override
		public void requestControllerDidReceiveResponse(RequestController controller) {
			heard.add("response");
		}
	};

	/**
	 * The stub's three methods give the chosen state, a fixed body and the chosen error, so each
	 * test picks the outcome.
	 */
	private static Request request(Request.State state, Exception error) {
		return new Request() {
			@Override
			public State k() {
				return state;
			}

			@Override
			public Object j() {
				return "body";
			}

			@Override
			public Exception g() {
				return error;
			}
		};
	}

	private static void complete(RequestController controller, Request request) {
		new as(controller, (byte) 0).a(request);
	}

	@Test
	public void aCompletedRequestIsAResponseOnceTheControllerTakesIt() {
		complete(new RequestController(null, observer), request(Request.State.COMPLETED, null));
		assertEquals("response", heard.get(0));
		// When the controller's a returns false, the observer hears nothing, so heard still holds
		// just the first response.
		complete(new RequestController(null, observer) {
			@Override
			boolean a(Request request, Object response) {
				return false;
			}
		}, request(Request.State.COMPLETED, null));
		assertEquals(1, heard.size());
		IllegalStateException bad = new IllegalStateException();
		complete(new RequestController(null, observer) {
			@Override
			boolean a(Request request, Object response) {
				throw bad;
			}
		}, request(Request.State.COMPLETED, null));
		// When a throws, that very exception reaches requestControllerDidFail.
		assertSame(bad, heard.get(1));
	}

	@Test
	public void aFailedOrCancelledRequestIsAFailure() {
		Exception error = new Exception();
		complete(new RequestController(null, observer), request(Request.State.FAILED, error));
		complete(new RequestController(null, observer), request(Request.State.CANCELLED, null));
		// The failed request's own error reaches the observer unchanged; the cancelled one, with
		// no error, arrives as a RequestCancelledException.
		assertSame(error, heard.get(0));
		assertTrue(heard.get(1) instanceof RequestCancelledException);
	}

	@Test
	public void aFailedScoreSubmissionReachesItsObserverUnwrappedWithoutALocalLeaderboard() {
		Exception error = new Exception();
		ScoreController scores = new ScoreController(new Session(), null);
		new ax(scores, observer, (byte) 0).requestControllerDidFail(scores, error);
		assertSame(error, heard.get(0));
	}
}
