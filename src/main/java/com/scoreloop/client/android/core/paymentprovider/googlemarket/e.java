/*
 * A single-method command run against a BillingDelegateManager.Delegate; a, b, c and d each
 * implement it.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

interface e {
    boolean a(BillingDelegateManager.Delegate delegate);
}
