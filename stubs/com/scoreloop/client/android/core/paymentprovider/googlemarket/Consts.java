/*
 * Stand-in for Scoreloop's constants of the market's billing service.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

final class Consts {
	// The request id of a request that got none
	static final long a = -1;

	enum ResponseCode {
		RESULT_OK;

		static ResponseCode valueOf(int code) {
			return values()[code];
		}
	}

	enum PurchaseState {
		PURCHASED, CANCELED, REFUNDED
	}
}
