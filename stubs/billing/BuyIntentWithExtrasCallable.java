// Stand-in for the billing library's buy intent request to the store with extra parameters.
package billing;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class BuyIntentWithExtrasCallable implements Callable<Bundle> {
    public final BillingClientImpl client;
    public final int apiVersion;
    public final SkuDetails skuDetails;
    public final String type;
    public final Bundle extras;

    public BuyIntentWithExtrasCallable(BillingClientImpl client, int apiVersion, SkuDetails skuDetails, String type,
            BillingFlowParams params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.skuDetails = skuDetails;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public final Bundle call() {
        return client.service.getBuyIntent(apiVersion, client.context.getPackageName(), skuDetails.getSku(), type, extras);
    }
}
