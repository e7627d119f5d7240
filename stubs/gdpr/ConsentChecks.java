// Stand-in for the GDPR dialog library's location checks: whether the device is in the EEA, read offline.
package gdpr;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public enum ConsentChecks {
    /** The country of the SIM, else of the mobile network. */
    TELEPHONY;

    public static final ConsentChecks[] DEFAULT = {TELEPHONY};

    private static final List<String> EEA = Arrays.asList("at", "be", "bg", "cy", "cz", "de", "dk",
            "ee", "es", "fi", "fr", "gr", "hr", "hu", "ie", "is", "it", "li", "lt", "lu", "lv", "mt",
            "nl", "no", "pl", "pt", "ro", "se", "si", "sk");

    /** True in the EEA, false outside it, null when this check cannot tell. */
    public Boolean check(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null) {
            return null;
        }
        String country = telephony.getSimCountryIso();
        if (TextUtils.isEmpty(country)) {
            country = telephony.getNetworkCountryIso();
        }
        return TextUtils.isEmpty(country) ? null : EEA.contains(country.toLowerCase(Locale.ROOT));
    }
}
