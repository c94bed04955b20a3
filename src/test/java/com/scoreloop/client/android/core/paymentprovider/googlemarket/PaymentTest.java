package com.scoreloop.client.android.core.paymentprovider.googlemarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.scoreloop.client.android.core.controller.PaymentController;
import com.scoreloop.client.android.core.controller.PaymentProviderControllerObserver;
import com.scoreloop.client.android.core.controller.PendingPaymentProcessor;
import com.scoreloop.client.android.core.model.Payment;
import com.scoreloop.client.android.core.model.PaymentProvider;
import com.scoreloop.client.android.core.model.Session;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A market payment through the bundled observers and continuations, on the stand-in market and
 * payment server, which buy and book nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
	private final List<Object> heard = new ArrayList<Object>();
	private final Session session = new Session();
	/**
	 * Built once per test instance; JUnit creates a new instance for each test, so heard starts
	 * empty in each.
	 */
	private final GoogleMarketPaymentProviderController controller = new GoogleMarketPaymentProviderController(session,
			new PaymentProvider(), "star", "payload", new PaymentProviderControllerObserver() {
				@Override
				public void paymentControllerDidFail(GoogleMarketPaymentProviderController c, Exception exception) {
					heard.add(exception);
				}

				@Override
				public void paymentControllerDidSucceed(GoogleMarketPaymentProviderController c) {
					heard.add("succeeded");
				}

				@Override
				public void paymentControllerDidFinishWithPendingPayment(GoogleMarketPaymentProviderController c) {
					heard.add("pending");
				}
			});

	private static Payment payment(Payment.State state) {
		Payment payment = new Payment();
		payment.a(state);
		return payment;
	}

	@Test
	public void theMarketRefusesThePurchaseAndAFailedRequestFailsThePayment() {
		k observer = new k(controller);
		observer.requestControllerDidReceiveResponse(new PaymentController(session, observer));
		assertSame(controller, BillingDelegateManager.controller);
		assertTrue(heard.get(0) instanceof BillingService.BillingException);
		// The stub PaymentController's booking call always fails with "no payment server", and
		// that failure becomes the second entry.
		new PaymentController(session, observer).a(new o("data", "signature"));
		assertEquals("no payment server", ((Exception) heard.get(1)).getMessage());
	}

	@Test
	public void anErrorOrAnUnfinishedStateLeavesThePaymentPending() throws Exception {
		Payment failedCall = payment(Payment.State.BOOKED);
		Payment created = payment(Payment.State.CREATED);
		l continuation = new l(controller, new BillingOrder());
		continuation.withValue(failedCall, new Exception());
		continuation.withValue(payment(Payment.State.FAILED), null);
		continuation.withValue(payment(Payment.State.BOOKED), null);
		continuation.withValue(created, null);
		// Trace: an error gives "pending", FAILED gives the exception, BOOKED gives "succeeded"
		// and CREATED gives "pending", so heard holds [pending, exception, succeeded, pending];
		// remove(1) takes out the exception and leaves the three strings.
		assertEquals("failed billing", ((Exception) heard.remove(1)).getMessage());
		assertEquals(Arrays.asList("pending", "succeeded", "pending"), heard);
		// The field is package-private in another package, so it is read by reflection.
		Field pending = PendingPaymentProcessor.class.getDeclaredField("pending");
		pending.setAccessible(true);
		List<?> held = (List<?>) pending.get(PendingPaymentProcessor.getInstance(session));
		// The stub's processor is one static instance that ignores the session, so its list can
		// hold payments from other tests; containsAll rather than equals keeps this test
		// independent of them.
		assertTrue(held.containsAll(Arrays.asList(failedCall, created)));
	}

	/** m's answer to the created payment in the state given, for an order in the purchase state given. */
	private Payment answer(Payment.State state, Consts.PurchaseState purchase) {
		BillingOrder order = new BillingOrder();
		order.purchaseState = purchase;
		PaymentController created = new PaymentController(session, null);
		created.setPayment(payment(state));
		new m(session, (value, error) -> heard.addAll(Arrays.asList(value, error == null ? null : error.getMessage())),
				order, new o("data", "signature")).requestControllerDidReceiveResponse(created);
		return created.getPayment();
	}

	@Test
	public void onlyAPurchaseToBookOrCancelAsksScoreloopsServer() {
		Payment unpaid = answer(Payment.State.CREATED, Consts.PurchaseState.CANCELED);
		Payment bought = answer(Payment.State.CREATED, Consts.PurchaseState.PURCHASED);
		Payment pending = answer(Payment.State.PENDING, Consts.PurchaseState.REFUNDED);
		Payment booked = answer(Payment.State.BOOKED, Consts.PurchaseState.PURCHASED);
		assertEquals(Payment.State.CANCELED, unpaid.getState());
		assertEquals(Payment.State.BOOKED, booked.getState());
		// Each answer call adds exactly one pair: CREATED with CANCELED ends CANCELED with no
		// error, the next two end with the stub server's failure message, and an already BOOKED
		// payment comes back with no error.
		assertEquals(Arrays.asList(unpaid, null, bought, "no payment server", pending, "no payment server", booked, null),
				heard);
	}

	@Test
	public void anOrderGetsItsPaymentOnlyWhenTheCallSucceeds() {
		BillingOrder order = new BillingOrder();
		Payment payment = new Payment();
		// With an error the order is left without a payment; only the call with a null error sets
		// order.payment.
		new p(new GoogleMarketPendingPaymentProcessorModule(), order).withValue(payment, new Exception());
		assertNull(order.payment);
		new p(new GoogleMarketPendingPaymentProcessorModule(), order).withValue(payment, null);
		assertSame(payment, order.payment);
	}
}
