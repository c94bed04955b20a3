/*
 * Checks billing support: it sends CHECK_BILLING_SUPPORTED with type -1, tells
 * BillingDelegateManager.a whether RESPONSE_CODE equals RESULT_OK, and returns Consts.a.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

import android.os.Bundle;
import android.os.RemoteException;

final class g extends f {
    public g(BillingService billingService) {
        super(billingService, -1);
    }

    protected final long b() throws RemoteException {
        Bundle bundle = a("CHECK_BILLING_SUPPORTED");
        BillingDelegateManager.a(BillingService.c.a(bundle).getInt("RESPONSE_CODE") == Consts.ResponseCode.RESULT_OK.ordinal());
        return Consts.a;
    }
}
