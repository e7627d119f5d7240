// Stand-in for the billing library's plain buy intent request to the store.
package billing;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class BuyIntentCallable implements Callable<Bundle> {
    public final BillingClientImpl client;
    public final SkuDetails skuDetails;
    public final String type;

    public BuyIntentCallable(BillingClientImpl client, SkuDetails skuDetails, String type) {
        this.client = client;
        this.skuDetails = skuDetails;
        this.type = type;
    }

    @Override
    public final Bundle call() {
        return client.service.getBuyIntent(3, client.context.getPackageName(), skuDetails.getSku(), type, null);
    }
}
