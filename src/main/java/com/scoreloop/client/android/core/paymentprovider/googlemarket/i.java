/*
 * Requests purchase information for notify ids, tagging the request with a nonce from
 * BillingNonceManager and returning REQUEST_ID or, when absent, Consts.a.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

import android.os.Bundle;
import android.os.RemoteException;

final class i extends f {
    private long a;
    private String[] b;

    public i(BillingService billingService, int requestType,
             String[] notifyIds) {
        super(billingService, requestType);
        this.b = notifyIds;
    }

    protected final void a(RemoteException exception) {
        super.a(exception);
        // Runs after f's handling and passes the nonce of this attempt back to
        // BillingNonceManager.a(long).
        BillingNonceManager.a(this.a);
    }

    protected final long b() throws RemoteException {
        // The nonce is stored before the remote call so the failure hook has it; f's own field a
        // is private, so this one is separate.
        this.a = BillingNonceManager.a();
        Bundle request = a("GET_PURCHASE_INFORMATION");
        request.putLong("NONCE", this.a);
        request.putStringArray("NOTIFY_IDS", this.b);
        Bundle response = BillingService.c.a(request);
        a(response);
        return response.getLong("REQUEST_ID", Consts.a);
    }
}
