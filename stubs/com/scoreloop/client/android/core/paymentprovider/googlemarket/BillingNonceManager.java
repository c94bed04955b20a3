/*
 * Stand-in for Scoreloop's keeper of the nonces sent with purchase information requests.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

import java.security.SecureRandom;
import java.util.HashSet;

final class BillingNonceManager {
	private static final SecureRandom random = new SecureRandom();
	// Nonces handed out and not handed back
	static final HashSet<Long> nonces = new HashSet<Long>();

	/** Hands out a new nonce and keeps it. */
	static long a() {
		long nonce = random.nextLong();
		nonces.add(nonce);
		return nonce;
	}

	/** Forgets a nonce handed back. */
	static void a(long nonce) {
		nonces.remove(nonce);
	}
}
