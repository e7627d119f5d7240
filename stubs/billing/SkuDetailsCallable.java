// Stand-in for the billing library's SKU details query: asks the store and posts its answer to the listener.
package billing;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SkuDetailsCallable implements Callable<Object> {
    public final BillingClientImpl client;
    public final String type;
    public final List<SkuParams> params;
    public final SkuDetailsResponseListener listener;

    public SkuDetailsCallable(BillingClientImpl client, String type, List<SkuParams> params,
            SkuDetailsResponseListener listener) {
        this.client = client;
        this.type = type;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        ArrayList<String> skus = new ArrayList<>();
        for (SkuParams param : params) {
            skus.add(param.sku);
        }
        Bundle query = new Bundle();
        query.putStringArrayList("ITEM_ID_LIST", skus);
        BillingResult result;
        List<SkuDetails> details = null;
        try {
            // All SKUs go into one request here, while the billing library splits the list into
            // requests of at most 20 SKUs and joins their details.
            Bundle response = client.service.getSkuDetails(3, client.context.getPackageName(), type, query);
            result = BillingResults.from(response, "BillingClient");
            if (result.responseCode == 0) {
                details = new ArrayList<>();
                ArrayList<String> list = response.getStringArrayList("DETAILS_LIST");
                if (list == null) {
                    zza.zzk("BillingClient", "querySkuDetailsAsync got null response list");
                    result = BillingResults.ERROR;
                    details = null;
                } else {
                    for (String json : list) {
                        details.add(new SkuDetails(json));
                    }
                }
            }
        } catch (Exception e) {
            zza.zzk("BillingClient", "querySkuDetailsAsync got a remote exception: " + e);
            result = BillingResults.SERVICE_DISCONNECTED;
            details = null;
        }
        final BillingResult reply = result;
        final List<SkuDetails> answer = details;
        client.uiHandler.post(() -> listener.onSkuDetailsResponse(reply, answer));
        return null;
    }
}
