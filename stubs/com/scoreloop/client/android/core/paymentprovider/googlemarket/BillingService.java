/*
 * Stand-in for Scoreloop's service that talks to the market's billing service. The market, a
 * billing service, is not here: there is no connection to it, and nothing is bought.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.LinkedList;

public class BillingService extends Service {

	/** A connection to the market's billing service. */
	interface MarketConnection {
		Bundle a(Bundle request) throws RemoteException;
	}

	static class BillingException extends Exception {
		BillingException(String message) {
			super(message);
		}
	}

	// The connection to the market's billing service, null while there is none
	static MarketConnection c;
	// Sent requests by request id
	static final HashMap<Long, f> b_3 = new HashMap<Long, f>();
	// Requests waiting for the connection
	static final LinkedList<f> a = new LinkedList<f>();

	/** Called when the market's billing service fails a call. */
	static void access$100() {
	}

	/** Binds to the market's billing service; true when binding started. */
	boolean g() {
		return false;
	}

	/** Asks the market to buy a product. */
	void a(String productId, String payload) throws BillingException {
		throw new BillingException("no connection to the market");
	}

	/** Confirms a purchase's notification to the market. Nothing is bought, so nothing is confirmed. */
	void a(String notificationId) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
