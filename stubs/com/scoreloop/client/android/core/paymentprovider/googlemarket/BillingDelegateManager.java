/*
 * Stand-in for Scoreloop's manager of billing delegates. The market, a billing service, is not here:
 * it only keeps what it is told.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

import android.app.PendingIntent;
import android.content.Intent;

final class BillingDelegateManager {

	/** Receives the billing events a, b, c and d. */
	interface Delegate {
		boolean a(boolean billingSupported);

		boolean a(PendingIntent pendingIntent, Intent intent);

		boolean a(BillingOrder order, String signedData, String signature);

		boolean a(String text, Consts.ResponseCode responseCode);
	}

	// What the market last answered on billing support, null before it answered
	static Boolean billingSupported;
	// The controller of the payment under way
	static GoogleMarketPaymentProviderController controller;

	static void a(boolean supported) {
		billingSupported = supported;
	}

	static void a(GoogleMarketPaymentProviderController paymentController) {
		controller = paymentController;
	}
}
