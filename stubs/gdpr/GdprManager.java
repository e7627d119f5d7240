// Stand-in for the GDPR dialog library's manager: holds and stores the consent and shows the dialog.
package gdpr;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.michaelflisar.gdprdialog.GDPRSetup;

import consent.ConsentCheckTask;
import consent.ConsentEvent;

import enums.EnumInts;

import io.wapp.warecovery.R;

public class GdprManager {
    private static final GdprManager INSTANCE = new GdprManager();

    public Context context;
    public SharedPreferences prefs;
    /** The consent as loaded or last given; null until loaded. */
    public ConsentState consentState;
    public final Object lock = new Object();
    public ConsentCheckTask<?> consentTask;

    /** What the app implements to hear of the dialog and of consent changes. */
    public interface ConsentCallback {
        void onConsentEvent(ConsentEvent event);

        void onConsentChanged(ConsentState consent, boolean causedByDialog);
    }

    public static GdprManager getInstance() {
        return INSTANCE;
    }

    public void showConsentDialog(FragmentManager fragmentManager, GDPRSetup setup, int location) {
        Bundle args = new Bundle();
        args.putSerializable("setup", setup);
        args.putInt("location", location);
        ConsentDialogFragment dialog = new ConsentDialogFragment();
        dialog.setArguments(args);
        dialog.show(fragmentManager.frameworkManager, ConsentDialogFragment.class.getName());
    }

    /** Stores the consent given now under the gdpr_preference keys and makes it the current one. */
    public ConsentState save(int type, int location) {
        int version = 0;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ConsentState state = new ConsentState(type, location, System.currentTimeMillis(), version);
        synchronized (lock) {
            prefs.edit()
                    .putInt(context.getString(R.string.gdpr_preference), EnumInts.ordinal(type))
                    .putInt(context.getString(R.string.gdpr_preference_is_in_eea_or_unknown), EnumInts.ordinal(location))
                    .putLong(context.getString(R.string.gdpr_preference_date), state.date)
                    .putInt(context.getString(R.string.gdpr_preference_app_version), version)
                    .apply();
            consentState = state;
        }
        return state;
    }
}
