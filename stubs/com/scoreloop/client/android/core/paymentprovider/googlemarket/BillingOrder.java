/*
 * Stand-in for Scoreloop's order of a product bought on the market.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

import com.scoreloop.client.android.core.model.Payment;

final class BillingOrder {
	String notificationId;
	Consts.PurchaseState purchaseState;
	Payment payment;

	String b() {
		return notificationId;
	}

	Consts.PurchaseState d() {
		return purchaseState;
	}

	void a(Payment payment) {
		this.payment = payment;
	}
}
