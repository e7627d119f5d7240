/*
 * Receives billing results for Home. When the response code is 0 and the list is present, it
 * passes each purchased "remove_ads" item to PurchaseVerifier.acknowledge with Home's billing
 * client. The acknowledgement result goes to a new PaymentVerifyListener, so unlocking waits on
 * the store's answer rather than on this callback.
 */
package callbacks;

import android.util.Log;

import billing.BillingResult;
import billing.PurchasesUpdatedListener;

import com.android.billingclient.api.Purchase;

import app.ui.handlers.PaymentVerifyListener;

import io.wapp.warecovery.ui.Home;

import java.util.List;

import verify.PurchaseVerifier;

// Purchases listener of Home's billing client: a paid "remove_ads" is acknowledged with the store,
// and PaymentVerifyListener unlocks premium when the store confirms it
public final class PurchasesListener implements PurchasesUpdatedListener {
    public final int variant;
    public final Home home;

    public PurchasesListener(Home home, int i) {
        this.variant = i;
        this.home = home;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Log.e("WARecovery", "onPurchasesUpdated: code " + billingResult.responseCode);
        // Any nonzero code or a null list ends the call before a purchase is touched, so failures
        // are only logged above.
        if (billingResult.responseCode != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Both tests must pass. Another SKU, or a "remove_ads" that isn't in the purchased
            // state, is skipped and never acknowledged.
            if ("remove_ads".equals(purchase.getSku()) && purchase.isPurchased()) {
                PurchaseVerifier.acknowledge(home.billingClient, purchase.getPurchaseToken(),
                        new PaymentVerifyListener(home));
            }
        }
    }
}
