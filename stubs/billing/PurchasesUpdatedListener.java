// Stand-in for the billing library's PurchasesUpdatedListener: told the purchases a flow or query ends with.
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
