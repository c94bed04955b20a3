/*
 * Stand-in for Scoreloop's processor of pending payments. Scoreloop's payment server is not here:
 * pending payments are only kept.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Payment;
import com.scoreloop.client.android.core.model.PaymentProvider;
import com.scoreloop.client.android.core.model.Session;

import java.util.ArrayList;
import java.util.List;

public class PendingPaymentProcessor {
	private static final PendingPaymentProcessor instance = new PendingPaymentProcessor();

	final List<Payment> pending = new ArrayList<Payment>();

	public static PendingPaymentProcessor getInstance(Session session) {
		return instance;
	}

	public void a(Payment payment, PaymentProvider provider) {
		pending.add(payment);
	}
}
