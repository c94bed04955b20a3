/*
 * Finishes a purchase once its payment update arrives: it calls prepare() on controller b, reports
 * one outcome to b.c(), and always ends with b.e().
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

import com.scoreloop.client.android.core.controller.PendingPaymentProcessor;
import com.scoreloop.client.android.core.model.Continuation;
import com.scoreloop.client.android.core.model.Payment;

final class l implements Continuation {
    private GoogleMarketPaymentProviderController b;
    private BillingOrder a;

    l(GoogleMarketPaymentProviderController controller, BillingOrder order) {
        this.b = controller;
        this.a = order;
    }

    public final void withValue(Object value, Exception exception) {
        Payment payment = (Payment) value;
        this.b.prepare();

        // With an exception, the payment goes to PendingPaymentProcessor for this provider and is
        // reported as pending, not failed.
        if (exception != null) {

            PendingPaymentProcessor.getInstance(this.b.d()).a(payment, this.b.getPaymentProvider());
            this.b.c().paymentControllerDidFinishWithPendingPayment(this.b);

        } else {

            Payment.State state = payment.getState();
            new StringBuilder("new state is: ").append(state);

            // FAILED and BOOKED both call b.b.a with the order's b() before reporting failure or
            // success.
            if (state == Payment.State.FAILED) {
                this.b.b.a(this.a
                        .b());
                this.b.c().paymentControllerDidFail(this.b, new Exception("failed billing"));

            } else if (state == Payment.State.BOOKED) {
                this.b.b.a(this.a
                        .b());
                this.b.c().paymentControllerDidSucceed(this.b);

            } else {

                // Any other state, such as PENDING, is handed over for later processing, as in the
                // exception case.
                PendingPaymentProcessor.getInstance(this.b.d()).a(payment, this.b.getPaymentProvider());
                this.b.c().paymentControllerDidFinishWithPendingPayment(this.b);

            }
        }
        this.b.e();
    }
}
