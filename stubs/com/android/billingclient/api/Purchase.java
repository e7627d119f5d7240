// Stand-in for the billing library's Purchase: one owned purchase as the store's JSON text.
package com.android.billingclient.api;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zza;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject json;

    /**
     * This stub takes only the JSON text, while the billing library's Purchase constructor also
     * takes the store's signature for that purchase.
     */
    public Purchase(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    /** The store marks a paid purchase with state 0 (1 cancelled, 2 pending). */
    public boolean isPurchased() {
        return json.optInt("purchaseState", 1) == 0;
    }

    /** The purchases listed in a store response, or null when it lists none. */
    public static List<Purchase> listFrom(Bundle response) {
        ArrayList<String> data = response == null ? null : response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data == null) {
            return null;
        }
        List<Purchase> purchases = new ArrayList<>();
        for (String item : data) {
            try {
                purchases.add(new Purchase(item));
            } catch (JSONException e) {
                zza.zzk("BillingHelper", "Got an exception trying to decode the purchase: " + e);
            }
        }
        return purchases;
    }
}
