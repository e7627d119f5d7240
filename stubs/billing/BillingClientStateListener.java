// Stand-in for the billing library's BillingClientStateListener: told how the setup ended.
package billing;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
