/*
 * Base for billing requests sent through the static BillingService.c. Subclasses build a Bundle
 * with a(String) and return a request id from b(). c() sends at once and records the id in
 * BillingService.b_3, while d() queues the request in BillingService.a when sending fails and
 * this.c.g() is true.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

import android.os.Bundle;
import android.os.RemoteException;

abstract class f {
    private BillingService c;
    private long a;
    private final int b;

    public f(BillingService billingService, int requestType) {
        this.c = billingService;
        this.b = requestType;
    }

    protected static void a(Bundle bundle) {
        Consts.ResponseCode.valueOf(bundle.getInt("RESPONSE_CODE"));
    }

    public final int a() {
        return this.b;
    }

    /**
     * Every request carries BILLING_REQUEST, API_VERSION 1 and the service's package name;
     * subclasses then add their own keys.
     */
    protected final Bundle a(String request) {
        Bundle bundle = new Bundle();
        bundle.putString("BILLING_REQUEST", request);
        bundle.putInt("API_VERSION", 1);
        bundle.putString("PACKAGE_NAME", this.c.getPackageName());
        return bundle;
    }

    protected void a(RemoteException exception) {
        BillingService.access$100();
    }

    protected void a(Consts.ResponseCode responseCode) {
    }

    protected abstract long b() throws RemoteException;

    public final boolean c() {
        boolean result = false;
        if (BillingService.c != null) {
            try {
                this.a = b();
                // A negative id is not registered, yet c() still returns true; only a null
                // BillingService.c or a RemoteException gives false.
                if (this.a >= 0L)
                    BillingService.b_3.put(this.a, this);
                result = true;
            } catch (RemoteException exception) {
                a(exception);
            }
        }
        return result;
    }

    public final boolean d() {
        boolean result = true;
        if (!c()) {
            // When queued, d() reports true even though nothing was sent yet.
            if (this.c.g())
                BillingService.a.add(this);
            else
                result = false;
        }
        return result;
    }
}
