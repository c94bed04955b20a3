/*
 * Stand-in for Scoreloop's controller of a payment through the market. The market and Scoreloop's
 * payment server, billing services, are not here.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

import com.scoreloop.client.android.core.controller.PaymentProviderControllerObserver;
import com.scoreloop.client.android.core.model.PaymentProvider;
import com.scoreloop.client.android.core.model.Session;

public class GoogleMarketPaymentProviderController {
	// The stand-in market service, which buys nothing
	BillingService b = new BillingService();
	private PaymentProviderControllerObserver observer;
	private Session session;
	private PaymentProvider paymentProvider;
	private String productId;
	private String payload;

	/** Takes the payment from whoever starts it, and the observer to tell how it ends. */
	public GoogleMarketPaymentProviderController(Session session, PaymentProvider paymentProvider, String productId,
			String payload, PaymentProviderControllerObserver observer) {
		this.session = session;
		this.paymentProvider = paymentProvider;
		this.productId = productId;
		this.payload = payload;
		this.observer = observer;
	}

	PaymentProviderControllerObserver c() {
		return observer;
	}

	Session d() {
		return session;
	}

	/** Ends the payment. */
	void e() {
	}

	String f() {
		return productId;
	}

	void prepare() {
	}

	PaymentProvider getPaymentProvider() {
		return paymentProvider;
	}

	static String access$200(GoogleMarketPaymentProviderController controller) {
		return controller.payload;
	}
}
