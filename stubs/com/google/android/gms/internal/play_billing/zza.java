// Stand-in for the billing library's helper: logging, reading store response bundles, building buy extras.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import billing.BillingFlowParams;

public final class zza {
    private zza() {
    }

    public static void zzj(String tag, String message) {
        Log.i(tag, message);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response code of a store bundle; a missing bundle or code is an error (6). */
    public static int zza(Bundle bundle, String tag) {
        if (bundle == null) {
            zzk(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code instanceof Integer) {
            return (Integer) code;
        }
        if (code instanceof Long) {
            return ((Long) code).intValue();
        }
        // A RESPONSE_CODE that is missing also ends here with 6, unlike the Play Billing Library,
        // which logs it and returns 0 (OK).
        zzk(tag, "Unexpected type for bundle response code: " + code);
        return 6;
    }

    /** The debug message of a store bundle, or "". */
    public static String zzh(Bundle bundle, String tag) {
        if (bundle == null) {
            zzk(tag, "Unexpected null bundle received!");
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        return message instanceof String ? (String) message : "";
    }

    /** The extras a buy intent request carries for these flow parameters. */
    public static Bundle zze(BillingFlowParams params, boolean apiV9Supported, boolean pendingPurchasesEnabled,
            String libraryVersion) {
        Bundle extras = new Bundle();
        extras.putString("playBillingLibraryVersion", libraryVersion);
        if (params.prorationMode != 0) {
            extras.putInt("prorationMode", params.prorationMode);
        }
        if (!TextUtils.isEmpty(params.obfuscatedAccountId)) {
            extras.putString("accountId", params.obfuscatedAccountId);
        }
        if (!TextUtils.isEmpty(params.obfuscatedProfileId)) {
            extras.putString("obfuscatedProfileId", params.obfuscatedProfileId);
        }
        if (params.vrPurchaseFlow) {
            extras.putBoolean("vr", true);
        }
        if (!TextUtils.isEmpty(params.oldSkuPurchaseToken)) {
            extras.putString("oldSkuPurchaseToken", params.oldSkuPurchaseToken);
        }
        if (apiV9Supported && pendingPurchasesEnabled) {
            extras.putBoolean("enablePendingPurchases", true);
        }
        return extras;
    }
}
