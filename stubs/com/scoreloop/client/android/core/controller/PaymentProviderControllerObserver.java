/*
 * Stand-in for Scoreloop's observer of a payment provider's controller.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.paymentprovider.googlemarket.GoogleMarketPaymentProviderController;

public interface PaymentProviderControllerObserver {
	void paymentControllerDidFail(GoogleMarketPaymentProviderController controller, Exception exception);

	void paymentControllerDidSucceed(GoogleMarketPaymentProviderController controller);

	void paymentControllerDidFinishWithPendingPayment(GoogleMarketPaymentProviderController controller);
}
