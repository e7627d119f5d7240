/*
 * Handles the buy button: it checks the single SKU it was built with, fills a BillingFlowParams,
 * and runs Home's BillingClientImpl through readiness and feature checks. When extra params are
 * supported, it builds a Bundle of per-SKU offer data and package details and picks an API
 * version. Otherwise it uses the plain buy-intent callable. The request runs through executeAsync
 * and is awaited for up to 5 seconds. On success the returned PendingIntent goes to
 * ProxyBillingActivity; every failure is reported through postBillingResult.
 */
package app.ui.handlers;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import billing.BillingClientImpl;
import billing.BillingFlowParams;
import billing.BillingResult;
import billing.BillingResults;
import billing.BuyIntentCallable;
import billing.BuyIntentWithExtrasCallable;
import strings.StringFormatter;
import text.TextJoiner;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;

import io.wapp.warecovery.ui.Home;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

// listener for the buy now button which launches the billing flow
public final class BuyNowClickListener implements View.OnClickListener {
    public final Home home;
    public final SkuDetails skuDetails;


    public BuyNowClickListener(Home home, SkuDetails skuDetails) {
        this.home = home;
        this.skuDetails = skuDetails;
    } // BuyNowClickListener

    @Override
    public final void onClick(View v) {
        // Copies the fields to locals. requireNonNull makes a missing Home fail with
        // NullPointerException before any billing work starts.
        Home home = this.home;
        SkuDetails skuDetails = this.skuDetails;
        SharedPreferences sharedPreferences = Home.prefs;
        Objects.requireNonNull(home);
        // The list always holds exactly the one SKU given to the constructor, so the checks below
        // only catch a null skuDetails, and the size > 1 branch is skipped.
        ArrayList<SkuDetails> arrayList = new ArrayList<>();
        arrayList.add(skuDetails);

        // Validate the SKU list before building the flow parameters
        if (arrayList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            if (arrayList.get(index) == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        // With several SKUs, all must share one type and one c() value, except that any pair where
        // either side is play_pass_subs is exempt.
        if (arrayList.size() > 1) {
            SkuDetails firstSku = arrayList.get(0);
            String firstType = firstSku.getType();
            int typeCount = arrayList.size();
            for (int index = 0; index < typeCount; index++) {
                SkuDetails other = arrayList.get(index);
                if (!firstType.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                        && !firstType.equals(other.getType())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String firstPackage = firstSku.c();
            int packageCount = arrayList.size();
            for (int index = 0; index < packageCount; index++) {
                SkuDetails other = arrayList.get(index);
                if (!firstType.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                        && !firstPackage.equals(other.c())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }

        // Only the package flag depends on the SKU; the other fields are fixed: null ids,
        // proration 0 and no VR flow.
        BillingFlowParams params = new BillingFlowParams();
        // True when the first SKU's c() is non-empty. This flag feeds hasExtraParams below and,
        // together with apiV15Supported, the choice of API 15.
        params.hasSkuPackageName = !arrayList.get(0).c().isEmpty();
        params.obfuscatedAccountId = null;
        params.obfuscatedProfileId = null;
        params.oldSkuPurchaseToken = null;
        params.prorationMode = 0;
        params.skuDetailsList = arrayList;
        params.vrPurchaseFlow = false;

        // Launch the billing flow
        BillingClientImpl billingClient = home.billingClient;
        // break report jumps to postBillingResult(failure) after the inner block. break launch
        // skips that post, both on success and when a non-zero response code has already been
        // posted.
        launch: {
            BillingResult failure;
            report: {
                // The checks run in order and the first one that fails decides the reported
                // result. Nothing is sent to the service until all of them pass.
                if (!billingClient.isReady()) {
                    failure = BillingResults.SERVICE_DISCONNECTED;
                    break report;
                }
                // Works on a copy of the params list. firstSku and its type drive the subscription
                // check, the log text and both callables.
                ArrayList<SkuDetails> skus = new ArrayList<>();
                skus.addAll(params.skuDetailsList);
                SkuDetails firstSku = skus.get(0);
                String type = firstSku.getType();
                // Only the exact type subs is gated here; other types pass even when
                // subscriptionsSupported is false.
                if (type.equals("subs") && !billingClient.subscriptionsSupported) {
                    zza.zzk("BillingClient", "Current client doesn't support subscriptions.");
                    failure = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                    break report;
                }
                // With the fixed params above, this reduces to hasSkuPackageName, so a SKU with an
                // empty c() never needs extraParamsSupported.
                boolean hasExtraParams = params.vrPurchaseFlow || params.obfuscatedAccountId != null
                        || params.obfuscatedProfileId != null || params.prorationMode != 0
                        || params.hasSkuPackageName;
                if (hasExtraParams && !billingClient.extraParamsSupported) {
                    zza.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                    failure = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                    break report;
                }
                if (skus.size() > 1 && !billingClient.multiItemPurchasesSupported) {
                    zza.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                    failure = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                    break report;
                }

                // Build a comma separated description of the SKUs for logging
                String skuText = "";
                // Joins each SKU's string form with comma separators and none after the last one;
                // for two SKUs A and B the text becomes A, B. Each builder is pre-sized to the
                // combined length of its two parts.
                for (int index = 0; index < skus.size(); index++) {
                    String prefix = String.valueOf(skuText);
                    String item = String.valueOf(skus.get(index));
                    skuText = TextJoiner.join(new StringBuilder(prefix.length() + item.length()), prefix, item);
                    if (index < skus.size() - 1) {
                        skuText = String.valueOf(skuText).concat(", ");
                    }
                }
                // 41 is the combined length of the two literal pieces (28 + 13), so the builder's
                // capacity covers the whole message.
                zza.zzj("BillingClient",
                        StringFormatter.format(
                                new StringBuilder(String.valueOf(skuText).length() + 41 + type.length()),
                                "Constructing buy intent for ", skuText, ", item type: ", type));

                Handler handler;
                Callable callable;
                // Chooses between two buy-intent callables, and both post back on uiHandler. Only
                // the extras path can still fail, with OFFER_ID_TOKEN_NOT_SUPPORTED.
                if (billingClient.extraParamsSupported) {
                    Bundle extras = zza.zze(params, billingClient.apiV9Supported,
                            billingClient.pendingPurchasesEnabled, billingClient.libraryVersion);
                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                    ArrayList<String> offerIdTokens = new ArrayList<>();
                    ArrayList<String> offerIds = new ArrayList<>();
                    ArrayList<Integer> offerTypes = new ArrayList<>();
                    ArrayList<String> serializedDocIds = new ArrayList<>();
                    int skuCount = skus.size();
                    boolean hasOfferIdToken = false;
                    boolean hasOfferId = false;
                    boolean hasOfferType = false;
                    boolean hasSerializedDocId = false;
                    // Builds parallel lists with one entry per SKU, including empty strings and 0,
                    // so each position matches the SKU order. The has* flags record whether any
                    // entry is non-empty.
                    for (int index = 0; index < skuCount; index++) {
                        SkuDetails sku = skus.get(index);
                        // Unlike the other lists, skuDetailsTokens is not parallel: a SKU without
                        // a token adds nothing to it.
                        if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                            skuDetailsTokens.add(sku.b.optString("skuDetailsToken"));
                        }
                        String originalJson = sku.a;
                        String offerIdToken = "";
                        // If the original JSON cannot be parsed, the offer id token stays empty
                        // for that SKU instead of failing the flow.
                        try {
                            offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                        } catch (JSONException e) {}
                        String offerId = sku.b.optString("offer_id");
                        int offerType = sku.b.optInt("offer_type");
                        String serializedDocId = sku.b.optString("serializedDocid");
                        offerIdTokens.add(offerIdToken);
                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                        offerIds.add(offerId);
                        hasOfferId |= !TextUtils.isEmpty(offerId);
                        offerTypes.add(Integer.valueOf(offerType));
                        hasOfferType |= offerType != 0;
                        hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                        serializedDocIds.add(serializedDocId);
                    }
                    // Each list is attached only when at least one SKU contributed a value, so the
                    // bundle never carries an all-empty list.
                    if (!skuDetailsTokens.isEmpty()) {
                        extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                    }
                    if (hasOfferIdToken) {
                        // An offer id token on any SKU is rejected when offerIdTokenSupported is
                        // false, even though the earlier checks passed.
                        if (!billingClient.offerIdTokenSupported) {
                            failure = BillingResults.OFFER_ID_TOKEN_NOT_SUPPORTED;
                            break report;
                        }
                        extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                    }
                    if (hasOfferId) {
                        extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                    }
                    if (hasOfferType) {
                        extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                    }
                    if (hasSerializedDocId) {
                        extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                    }
                    // hasPackageName mirrors whether skuPackageName was added, and it is the
                    // second condition for choosing API 15.
                    boolean hasPackageName;
                    if (!TextUtils.isEmpty(firstSku.c())) {
                        extras.putString("skuPackageName", firstSku.c());
                        hasPackageName = true;
                    } else {
                        hasPackageName = false;
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extras.putString("accountName", null);
                    }
                    // The first SKU travels as firstSku. Additional SKUs are listed from index 1,
                    // with their types at matching positions.
                    if (skus.size() > 1) {
                        ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                        for (int index = 1; index < skus.size(); index++) {
                            additionalSkus.add(skus.get(index).getSku());
                            additionalSkuTypes.add(skus.get(index).getType());
                        }
                        extras.putStringArrayList("additionalSkus", additionalSkus);
                        extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                    }
                    // The proxy package comes from an extra on the intent that started Home. Its
                    // versionName is looked up, and a package that is not installed records
                    // "package not found" instead of throwing.
                    if (!TextUtils.isEmpty(home.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                        String proxyPackage = home.getIntent().getStringExtra("PROXY_PACKAGE");
                        extras.putString("proxyPackage", proxyPackage);
                        try {
                            extras.putString("proxyPackageVersion",
                                    billingClient.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                        } catch (PackageManager.NameNotFoundException e) {
                            extras.putString("proxyPackageVersion", "package not found");
                        }
                    }
                    // Example: apiV15Supported with a non-empty package gives 15. An empty package
                    // with apiV9Supported gives 9. With neither flag the result is 6 here, because
                    // vrPurchaseFlow is always false.
                    int apiVersion;
                    if (billingClient.apiV15Supported && hasPackageName) {
                        apiVersion = 15;
                    } else if (billingClient.apiV9Supported) {
                        apiVersion = 9;
                    } else {
                        apiVersion = params.vrPurchaseFlow ? 7 : 6;
                    }
                    callable = new BuyIntentWithExtrasCallable(billingClient, apiVersion, firstSku, type, params, extras);
                    handler = billingClient.uiHandler;
                } else {
                    callable = new BuyIntentCallable(billingClient, firstSku, type);
                    handler = billingClient.uiHandler;
                }

                // onClick blocks on the future for at most 5000 ms, the same timeout given to
                // executeAsync.
                Future future = billingClient.executeAsync(callable, 5000L, null, handler);
                try {
                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                    int responseCode = zza.zza(response, "BillingClient");
                    zza.zzh(response, "BillingClient");
                    // A non-zero code from the service is posted as its own result carrying that
                    // code; break launch then skips the generic failure post.
                    if (responseCode != 0) {
                        zza.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                        BillingResult result = new BillingResult();
                        result.responseCode = responseCode;
                        billingClient.postBillingResult(result);
                        break launch;
                    }
                    // On code 0, the PendingIntent stored under BUY_INTENT is wrapped in an intent
                    // for ProxyBillingActivity, which Home starts.
                    Intent intent = new Intent(home, ProxyBillingActivity.class);
                    intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                    home.startActivity(intent);
                } catch (TimeoutException | CancellationException e) {
                    zza.zzk("BillingClient", "Time out while launching billing flow: ; for sku: " + skuText
                            + "; try to reconnect");
                    // A timeout or a cancelled future is reported as SERVICE_TIMEOUT; any other
                    // exception from the wait maps to SERVICE_DISCONNECTED.
                    failure = BillingResults.SERVICE_TIMEOUT;
                    break report;
                } catch (Exception e) {
                    zza.zzk("BillingClient", "Exception while launching billing flow: ; for sku: " + skuText
                            + "; try to reconnect");
                    failure = BillingResults.SERVICE_DISCONNECTED;
                    break report;
                }
                // On the success path no result is posted here, because leaving through break
                // launch skips postBillingResult.
                BillingResult okResult = BillingResults.OK;
                break launch;
            }
            // Reached only through break report, with failure set by whichever check or catch
            // fired.
            billingClient.postBillingResult(failure);
        }

        // Logged after every path that returns normally, whether the launch succeeded or failed.
        Log.e("WARecovery", "showPremiumUpgradeDialog: buy now button clicked");
    } // onClick
}
