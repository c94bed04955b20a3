/*
 * Stores one boolean and replays it to a Delegate's a(boolean), returning the Delegate's result.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

final class a implements e {

    a(boolean enabled) {
        this.a = enabled;
    }

    public final boolean a(BillingDelegateManager.Delegate delegate) {
        return delegate.a(this.a);
    }

    private boolean a;
}
