/*
 * Stand-in for Scoreloop's payment controller. Scoreloop's payment server, a billing service, is not
 * here: nothing is booked or cancelled, and each call tells the observer that it failed.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Payment;
import com.scoreloop.client.android.core.model.Session;

public class PaymentController extends RequestController {
	private Payment payment;

	public PaymentController(Session session, RequestControllerObserver observer) {
		super(session, observer);
	}

	public Payment getPayment() {
		return payment;
	}

	public void setPayment(Payment payment) {
		this.payment = payment;
	}

	/** Books the payment. */
	public void a(Payment.Credential credential) {
		access$200(this, new Exception("no payment server"));
	}

	/** Cancels the payment. */
	public void b(Payment.Credential credential) {
		access$200(this, new Exception("no payment server"));
	}
}
