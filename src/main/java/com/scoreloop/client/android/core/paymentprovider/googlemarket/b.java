/*
 * Keeps a PendingIntent and an Intent and later hands both to a Delegate's two-argument a,
 * returning its boolean.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

import android.app.PendingIntent;
import android.content.Intent;

final class b implements e {
    private Intent b;
    private PendingIntent a;

    b(PendingIntent pendingIntent, Intent intent) {
        this.a = pendingIntent;
        this.b = intent;
    }

    public final boolean a(BillingDelegateManager.Delegate delegate) {
        return delegate.a(this.a, this.b);
    }

}
