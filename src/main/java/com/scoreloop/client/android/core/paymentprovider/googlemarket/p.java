/*
 * On a successful update, stores the payment on the order with a(payment) and passes the order to
 * module b's a. When an exception arrives, nothing is done.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

import com.scoreloop.client.android.core.model.Continuation;
import com.scoreloop.client.android.core.model.Payment;

final class p implements Continuation {
    private GoogleMarketPendingPaymentProcessorModule b;
    private BillingOrder a;

    p(GoogleMarketPendingPaymentProcessorModule module, BillingOrder order) {
        this.b = module;
        this.a = order;
    }

    public final void withValue(Object value, Exception exception) {
        Payment payment = (Payment) value;
        if (exception == null) {
            this.a.a(payment);
            this.b.a(this.a);
        }
    }
}
