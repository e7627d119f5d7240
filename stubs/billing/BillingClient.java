// Stand-in for the billing library's BillingClient: the client the app builds, with pending purchases on or off.
package billing;

import android.content.Context;

public class BillingClient extends BillingClientImpl {
    public BillingClient(boolean pendingPurchasesEnabled, Context context, PurchasesUpdatedListener listener) {
        super(pendingPurchasesEnabled, context, listener);
    }
}
