/*
 * Observes the request for payment controller a. Failure is reported to a.c() as
 * paymentControllerDidFail, then a.e() runs. On success, a is registered with
 * BillingDelegateManager.a before a.b.a is called with a.f() and access$200(a).
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;

final class k implements RequestControllerObserver {

    private GoogleMarketPaymentProviderController a;

    k(GoogleMarketPaymentProviderController paymentcontroller) {
        this.a = paymentcontroller;

    }

    @Override
    public final void requestControllerDidFail(RequestController controller,
                                               Exception exception) {
        this.a.c().paymentControllerDidFail(this.a, exception);
        this.a.e();
    }

    @Override
    public final void requestControllerDidReceiveResponse(RequestController controller) {
        BillingDelegateManager.a(this.a);

        try {
            this.a.b.a(this.a.f(), GoogleMarketPaymentProviderController.access$200(this.a));
        } catch (BillingService.BillingException billingException) {
            this.a.c().paymentControllerDidFail(this.a, billingException);
            this.a.e();
        }

    }

}
