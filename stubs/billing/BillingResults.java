// Stand-in for the billing library's named results, with the Play Billing response codes.
package billing;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zza;

public final class BillingResults {
    // Play Billing response codes: -3 service timeout, -2 feature not supported, -1 service
    // disconnected, 0 OK, 1 user canceled, 2 service unavailable, 5 developer error, 6 error.
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult ALREADY_CONNECTED = new BillingResult(0, "Service connection is valid.");
    public static final BillingResult ALREADY_CONNECTING = new BillingResult(5, "Client is already connecting.");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult SERVICE_UNAVAILABLE = new BillingResult(2, "Billing service unavailable on device.");
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult EMPTY_SKU_TYPE = new BillingResult(5, "SKU type can't be empty.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = new BillingResult(-2, "Subscriptions are not supported.");
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = new BillingResult(-2, "Extra params are not supported.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = new BillingResult(-2, "Multi-item purchases are not supported.");
    public static final BillingResult OFFER_ID_TOKEN_NOT_SUPPORTED = new BillingResult(-2, "Offer id token is not supported.");
    public static final BillingResult ERROR = new BillingResult(6, "An internal error occurred.");

    private BillingResults() {
    }

    /** The result a store response bundle carries. */
    public static BillingResult from(Bundle response, String tag) {
        return new BillingResult(zza.zza(response, tag), zza.zzh(response, tag));
    }
}
