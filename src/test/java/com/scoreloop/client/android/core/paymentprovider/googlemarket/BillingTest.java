package com.scoreloop.client.android.core.paymentprovider.googlemarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The bundled billing requests, against a market that answers as the test says.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	private BillingService service;
	/**
	 * Every request bundle the fake connection received in this test, in call order, so index 0 is
	 * the first call.
	 */
	private final List<Bundle> sent = new ArrayList<Bundle>();

	@Before
	public void service() {
		service = Robolectric.setupService(BillingService.class);
	}

	@After
	public void disconnect() {
		// These are static, so without this reset a connection or a kept request from one test
		// would leak into the next.
		BillingService.c = null;
		BillingService.b_3.clear();
		BillingService.a.clear();
	}

	/** A market that answers every request with the code and request id given. */
	private void connect(int code, long requestId) {
		// The same answer goes back for every request; calling connect again replaces the lambda,
		// which is how a test switches answers partway through.
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", code);
		answer.putLong("REQUEST_ID", requestId);
		BillingService.c = request -> {
			sent.add(request);
			return answer;
		};
	}

	@Test
	public void aSentRequestIsKeptByItsId() {
		connect(0, 7);
		h request = new h(service, 1, new String[] {"n1"});
		// The answer's request id, 7, is expected as the key under which the request is kept.
		assertTrue(request.d());
		assertSame(request, BillingService.b_3.get(7L));
		Bundle sentRequest = sent.get(0);
		assertEquals("CONFIRM_NOTIFICATIONS", sentRequest.getString("BILLING_REQUEST"));
		assertEquals(1, sentRequest.getInt("API_VERSION"));
		assertEquals("com.dortevex.tiltbounce", sentRequest.getString("PACKAGE_NAME"));
		assertEquals("n1", sentRequest.getStringArray("NOTIFY_IDS")[0]);
	}

	@Test
	public void withoutAConnectionARequestWaitsOnlyWhileTheServiceBinds() {
		// The connection is null and the stub's g() returns false, so the test expects d() to fail
		// and nothing to be queued.
		assertFalse(new h(service, 1, new String[] {"n1"}).d());
		assertTrue(BillingService.a.isEmpty());
		// Overriding g() to report that binding started makes the same request wait in the queue
		// instead of failing.
		BillingService binding = new BillingService() {
			@Override
			boolean g() {
				return true;
			}
		};
		h waiting = new h(binding, 1, new String[] {"n1"});
		assertTrue(waiting.d());
		assertSame(waiting, BillingService.a.getFirst());
	}

	@Test
	public void billingIsSupportedOnlyWhenTheMarketAnswersOk() {
		connect(0, 5);
		assertTrue(new g(service).c());
		assertEquals(Boolean.TRUE, BillingDelegateManager.billingSupported);
		assertEquals("CHECK_BILLING_SUPPORTED", sent.get(0).getString("BILLING_REQUEST"));
		// Its id is always Consts.a, which is not kept
		assertTrue(BillingService.b_3.isEmpty());
		// A non-zero answer code is expected to flip the recorded support flag to FALSE.
		connect(3, 5);
		new g(service).c();
		assertEquals(Boolean.FALSE, BillingDelegateManager.billingSupported);
	}

	@Test
	public void thePurchaseInformationNonceIsHandedBackWhenTheCallFails() {
		BillingService.c = request -> {
			sent.add(request);
			throw new RemoteException();
		};
		assertFalse(new i(service, 2, new String[] {"n1"}).c());
		assertFalse(BillingNonceManager.nonces.contains(sent.get(0).getLong("NONCE")));
		connect(0, 9);
		assertTrue(new i(service, 2, new String[] {"n1"}).c());
		assertTrue(BillingNonceManager.nonces.contains(sent.get(1).getLong("NONCE")));
	}

	@Test
	public void aCredentialWritesItsReceiptAndDropsWhatIsMissing() throws Exception {
		JSONObject json = new JSONObject();
		new o("data", "signature").a(json);
		assertEquals("data", json.getString("receipt_data"));
		assertEquals("signature", json.getString("receipt_signature"));
		// Writing into the same JSON object overwrites receipt_data and, with a null signature,
		// removes the earlier receipt_signature.
		new o("other", null).a(json);
		assertEquals("other", json.getString("receipt_data"));
		assertFalse(json.has("receipt_signature"));
	}
}
