/*
 * Stand-in for Scoreloop's module that books pending market orders. Scoreloop's payment server is not
 * here, so nothing is booked.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

final class GoogleMarketPendingPaymentProcessorModule {
	void a(BillingOrder order) {
	}
}
