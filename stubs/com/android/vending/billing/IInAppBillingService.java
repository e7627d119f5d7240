// Stand-in for the store's in-app billing interface: the calls a client makes on the store service's binder.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IInterface;

/**
 * The store's own interface gives getBuyIntent a developer payload string rather than a Bundle,
 * and gives getPurchases a continuation token, which this stub lacks.
 */
public interface IInAppBillingService extends IInterface {
    String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    /** 0 when this API version and item type are supported. */
    int isBillingSupported(int apiVersion, String packageName, String type);

    /** RESPONSE_CODE and a DETAILS_LIST of JSON texts for the ids in ITEM_ID_LIST. */
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus);

    /** RESPONSE_CODE and the BUY_INTENT that opens the store's purchase screen. */
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, Bundle extras);

    /** RESPONSE_CODE and the owned purchases as JSON texts in INAPP_PURCHASE_DATA_LIST. */
    Bundle getPurchases(int apiVersion, String packageName, String type);

    /** RESPONSE_CODE 0 when the token is an owned purchase, which is then acknowledged. */
    Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken);
}
