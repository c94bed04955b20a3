/*
 * Stand-in for Scoreloop's payment provider: a billing service, not rebuilt here.
 */
package com.scoreloop.client.android.core.model;

public class PaymentProvider {
}
