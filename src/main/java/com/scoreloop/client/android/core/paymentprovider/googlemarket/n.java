/*
 * Relays the follow-up PaymentController's outcome to m's continuation a, with the payment plus
 * the exception on failure and null on success. Continuations such as l check that exception
 * first.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

import com.scoreloop.client.android.core.controller.PaymentController;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;

final class n implements RequestControllerObserver {
    private m a;

    n(m parent) {
        this.a = parent;
    }

    public final void requestControllerDidFail(RequestController controller,
                                               Exception exception) {
        this.a.a.withValue(((PaymentController) controller).getPayment(), exception);
    }

    public final void requestControllerDidReceiveResponse(RequestController controller) {
        this.a.a.withValue(((PaymentController) controller).getPayment(), null);

    }
}
