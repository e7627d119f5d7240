// Stand-in for the billing library's acknowledge call: the store confirms that a purchase token is owned.
package verify;

import android.os.Bundle;

import billing.BillingClientImpl;
import billing.BillingResult;
import billing.BillingResults;

import com.google.android.gms.internal.play_billing.zza;

import java.util.concurrent.Callable;

public final class PurchaseVerifier {
    public interface ResultListener {
        void onBillingResult(BillingResult billingResult);
    }

    private PurchaseVerifier() {
    }

    /** Asks the store to acknowledge the purchase; the listener gets the store's answer on the UI thread. */
    public static void acknowledge(final BillingClientImpl client, final String purchaseToken,
            final ResultListener listener) {
        // Only readiness is checked. The library also rejects an empty token with a developer
        // error before calling the store.
        if (!client.isReady()) {
            listener.onBillingResult(BillingResults.SERVICE_DISCONNECTED);
            return;
        }
        Callable<Void> task = () -> {
            BillingResult result;
            try {
                Bundle response = client.service.acknowledgePurchase(3, client.context.getPackageName(), purchaseToken);
                result = BillingResults.from(response, "BillingClient");
            } catch (Exception e) {
                zza.zzk("BillingClient", "Error acknowledge purchase; ex: " + e);
                result = BillingResults.SERVICE_DISCONNECTED;
            }
            final BillingResult reply = result;
            client.uiHandler.post(() -> listener.onBillingResult(reply));
            return null;
        };
        if (client.executeAsync(task, 30000L, () -> listener.onBillingResult(BillingResults.SERVICE_TIMEOUT),
                client.mainHandler()) == null) {
            listener.onBillingResult(client.connectionResult());
        }
    }
}
