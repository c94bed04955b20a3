/*
 * Sends CONFIRM_NOTIFICATIONS for the given notify ids and returns the response's REQUEST_ID.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

import android.os.Bundle;
import android.os.RemoteException;

final class h extends f {
    private String[] a;

    public h(BillingService billingService, int requestType,
             String[] notifyIds) {
        super(billingService, requestType);
        this.a = notifyIds;
    }

    protected final long b() throws RemoteException {
        Bundle request = a("CONFIRM_NOTIFICATIONS");
        request.putStringArray("NOTIFY_IDS", this.a);
        Bundle response = BillingService.c.a(request);
        // The response passes through f's static a(Bundle) before the id is read; a missing
        // REQUEST_ID yields Consts.a.
        a(response);
        return response.getLong("REQUEST_ID", Consts.a);
    }
}
