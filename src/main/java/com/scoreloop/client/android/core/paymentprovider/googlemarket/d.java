/*
 * Stores a text and a ResponseCode, then passes them to a Delegate's a(String, ResponseCode),
 * returning its result.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

final class d implements e {
    private Consts.ResponseCode b;
    private String a;

    d(String text, Consts.ResponseCode responseCode) {
        this.a = text;
        this.b = responseCode;
    }

    public final boolean a(BillingDelegateManager.Delegate delegate) {
        return delegate.a(this.a, this.b);
    }

}
