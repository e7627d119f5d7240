// Stand-in for the GDPR dialog library's check task: finds off the main thread whether the user is in the EEA.
package consent;

import android.content.Context;
import android.os.AsyncTask;

import com.michaelflisar.gdprdialog.GDPRSetup;

import gdpr.ConsentChecks;
import gdpr.ConsentState;
import gdpr.GdprManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConsentCheckTask<A extends GdprManager.ConsentCallback> extends AsyncTask<Void, Void, Integer> {
    public final A activity;
    public final GDPRSetup setup;

    public ConsentCheckTask(A activity, GDPRSetup setup) {
        this.activity = activity;
        this.setup = setup;
    }

    /** The location kind: the answer of the first check that can tell, else unknown. */
    @Override
    protected Integer doInBackground(Void... params) {
        Context context = GdprManager.getInstance().context;
        List<ConsentChecks> checks = new ArrayList<>(Arrays.asList(setup.locationChecks));
        checks.addAll(setup.moreLocationChecks);
        for (ConsentChecks check : checks) {
            Boolean inEea = check.check(context);
            if (inEea != null) {
                return inEea ? ConsentState.IN_EEA : ConsentState.NOT_IN_EEA;
            }
        }
        return ConsentState.LOCATION_UNKNOWN;
    }

    /** In the EEA or unknown the user is asked; outside it consent is given automatically. */
    @Override
    protected void onPostExecute(Integer location) {
        if (location != ConsentState.NOT_IN_EEA) {
            activity.onConsentEvent(new ConsentEvent(location));
        } else {
            activity.onConsentChanged(GdprManager.getInstance().save(ConsentState.AUTOMATIC_PERSONAL, location), false);
        }
    }
}
