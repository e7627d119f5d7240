// Stand-in for the store's billing service a device holds in com.android.vending: prices, an unpaid buy screen, owned purchases.
package com.android.vending.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreBillingService extends Service {
    /** The running store; its purchase screen records purchases here. */
    static StoreBillingService current;

    /**
     * Purchases live only in this service object and are lost once the service is recreated, while
     * the real store keeps a user's purchases across restarts.
     */
    private final ArrayList<JSONObject> owned = new ArrayList<>();
    private final Set<String> paidSkus = new HashSet<>();
    private final Binder binder = new Store();

    @Override
    public void onCreate() {
        super.onCreate();
        current = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The next purchase of this SKU is paid, as if the user paid on the store's screen. Only tests call it. */
    public synchronized void payNextPurchase(String sku) {
        paidSkus.add(sku);
    }

    private static Bundle response(int code, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        bundle.putString("DEBUG_MESSAGE", message);
        return bundle;
    }

    private synchronized JSONObject ownedPurchase(String packageName, String key, String value) {
        for (JSONObject purchase : owned) {
            if (purchase.optString("packageName").equals(packageName) && purchase.optString(key).equals(value)) {
                return purchase;
            }
        }
        return null;
    }

    /** Ends the purchase screen: unpaid (code 1) unless a test paid for this SKU. */
    synchronized Bundle checkout(String packageName, String sku) throws JSONException {
        if (!paidSkus.remove(sku)) {
            return response(1, "The purchase was not paid.");
        }
        JSONObject purchase = new JSONObject()
                .put("orderId", "GPA." + UUID.randomUUID())
                .put("packageName", packageName)
                .put("productId", sku)
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0)
                .put("purchaseToken", UUID.randomUUID().toString())
                .put("acknowledged", false);
        owned.add(purchase);
        Bundle result = response(0, "");
        ArrayList<String> data = new ArrayList<>();
        data.add(purchase.toString());
        result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        return result;
    }

    private final class Store extends Binder implements IInAppBillingService {
        Store() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            boolean known = "inapp".equals(type) || "subs".equals(type);
            return known && apiVersion >= 3 && apiVersion <= 15 ? 0 : 3;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
            ArrayList<String> ids = skus == null ? null : skus.getStringArrayList("ITEM_ID_LIST");
            if (ids == null) {
                return response(5, "ITEM_ID_LIST is missing.");
            }
            ArrayList<String> details = new ArrayList<>();
            // The catalogue: the one in-app product the app sells.
            if (ids.contains("remove_ads") && "inapp".equals(type)) {
                try {
                    details.add(new JSONObject().put("productId", "remove_ads").put("type", "inapp")
                            .put("price", "$1.99").put("price_amount_micros", 1990000L)
                            .put("price_currency_code", "USD").put("title", "Remove ads").toString());
                } catch (JSONException e) {
                    return response(6, e.toString());
                }
            }
            Bundle result = response(0, "");
            result.putStringArrayList("DETAILS_LIST", details);
            return result;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, Bundle extras) {
            if (!"remove_ads".equals(sku) || !"inapp".equals(type)) {
                return response(4, "The item is not available for purchase.");
            }
            // This interface has no consume call, so a bought SKU stays owned and every later buy
            // intent for it gets 7 until the service is recreated.
            if (ownedPurchase(packageName, "productId", sku) != null) {
                return response(7, "The item is already owned.");
            }
            Intent screen = new Intent(StoreBillingService.this, PurchaseScreen.class)
                    .putExtra("packageName", packageName).putExtra("sku", sku);
            Bundle result = response(0, "");
            result.putParcelable("BUY_INTENT", PendingIntent.getActivity(StoreBillingService.this, 0, screen,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            return result;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type) {
            ArrayList<String> data = new ArrayList<>();
            synchronized (StoreBillingService.this) {
                for (JSONObject purchase : owned) {
                    if (purchase.optString("packageName").equals(packageName) && "inapp".equals(type)) {
                        data.add(purchase.toString());
                    }
                }
            }
            Bundle result = response(0, "");
            // The store's answer also holds INAPP_PURCHASE_ITEM_LIST and
            // INAPP_DATA_SIGNATURE_LIST, but this one has only the data list, and any type but
            // inapp gets it empty.
            result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            return result;
        }

        @Override
        public Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken) {
            synchronized (StoreBillingService.this) {
                JSONObject purchase = ownedPurchase(packageName, "purchaseToken", purchaseToken);
                if (purchase == null) {
                    return response(8, "The purchase token is not an owned purchase.");
                }
                try {
                    purchase.put("acknowledged", true);
                } catch (JSONException e) {
                    return response(6, e.toString());
                }
                return response(0, "");
            }
        }
    }

    /** The store's purchase screen: ends at once, paid only when a test paid for the SKU. */
    public static class PurchaseScreen extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle result;
            try {
                result = current == null ? response(6, "The store is not running.")
                        : current.checkout(getIntent().getStringExtra("packageName"), getIntent().getStringExtra("sku"));
            } catch (JSONException e) {
                result = response(6, e.toString());
            }
            setResult(result.getInt("RESPONSE_CODE") == 0 ? RESULT_OK : RESULT_CANCELED, new Intent().putExtras(result));
            finish();
        }
    }
}
