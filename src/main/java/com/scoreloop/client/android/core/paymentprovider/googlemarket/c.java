/*
 * Holds a BillingOrder with its signed data and signature, passed in that order to a Delegate's
 * three-argument a.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

final class c implements e {
    private BillingOrder a;
    private String c;
    private String b;

    c(BillingOrder order, String signedData, String signature) {
        this.a = order;
        this.b = signedData;
        this.c = signature;
    }

    public final boolean a(BillingDelegateManager.Delegate delegate) {
        return delegate.a(this.a, this.b, this.c);
    }

}
