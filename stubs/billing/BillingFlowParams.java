// Stand-in for the billing library's BillingFlowParams: what a purchase flow is launched with.
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class BillingFlowParams {
    public boolean hasSkuPackageName;
    public String obfuscatedAccountId;
    public String obfuscatedProfileId;
    public String oldSkuPurchaseToken;
    public int prorationMode;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean vrPurchaseFlow;
}
