/*
 * Writes the purchase data and its signature into a JSONObject as receipt_data and
 * receipt_signature. A null value makes org.json remove the key instead of storing it.
 */
package com.scoreloop.client.android.core.paymentprovider.googlemarket;

import com.scoreloop.client.android.core.model.Payment;

import org.json.JSONException;
import org.json.JSONObject;

final class o implements Payment.Credential {

    private final String b;
    private final String a;

    public o(String purchaseData, String signature) {
        this.b = purchaseData;
        this.a = signature;
    }

    public final void a(JSONObject object) throws JSONException {
        object.put("receipt_data", this.b);
        object.put("receipt_signature", this.a);
    }

}
