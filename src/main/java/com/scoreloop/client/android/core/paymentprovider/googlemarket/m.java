/*
 * Handles the first payment request of an order. It compares the payment state with the order's
 * purchase state, then either finishes through continuation a or starts a follow-up
 * PaymentController whose results reach a through n.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

import com.scoreloop.client.android.core.controller.PaymentController;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.model.Continuation;
import com.scoreloop.client.android.core.model.Payment;
import com.scoreloop.client.android.core.model.Session;

final class m implements RequestControllerObserver {

    private BillingOrder c;
    private o d;
    private Session b;
    final Continuation a;

    m(Session session, Continuation continuation,
      BillingOrder order, o credential) {
        this.b = session;
        this.a = continuation;
        this.c = order;
        this.d = credential;
    }

    public final void requestControllerDidFail(RequestController controller,
                                               Exception exception) {
        // A failed request still hands over the controller's payment, with a null exception.
        this.a.withValue(((PaymentController) controller).getPayment(), null);
    }

    public final void requestControllerDidReceiveResponse(RequestController controller) {
        Payment payment = ((PaymentController) controller).getPayment();
        PaymentController paymentController = new PaymentController(this.b, new n(this));
        paymentController.setPayment(payment);
        if (payment.getState() == Payment.State.CREATED)
        {
            // A CREATED payment for a PURCHASED order goes on with a(credential); any other
            // purchase state marks it CANCELED locally and finishes without another request.
            if (this.c.d() == Consts.PurchaseState.PURCHASED) {
                paymentController.a(this.d);
            } else {
                payment.a(Payment.State.CANCELED);
                this.a.withValue(payment, null);
            }

        } else if (payment.getState() == Payment.State.PENDING) {

            // PENDING goes on with a(credential) if purchased and b(credential) otherwise.
            if (this.c.d() == Consts.PurchaseState.PURCHASED) {
                paymentController.a(this.d);
            } else {
                paymentController.b(this.d);
            }
        } else {
            // A BOOKED payment whose order was CANCELED or REFUNDED calls b(credential); every
            // other combination, such as BOOKED with PURCHASED, finishes with the payment
            // unchanged.
            if ((payment.getState() == Payment.State.BOOKED)
                    && ((this.c.d() == Consts.PurchaseState.CANCELED) || (this.c.d() == Consts.PurchaseState.REFUNDED))) {
                paymentController.b(this.d);
            } else {
                this.a.withValue(payment, null);
            }
        }
    }

}
