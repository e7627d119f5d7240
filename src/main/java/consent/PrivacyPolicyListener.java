/*
 * Opens Home's GDPR setup policy link in whatever app handles ACTION_VIEW for that URI.
 */
package consent;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.wapp.warecovery.ui.Home;

// Privacy button of the notification consent dialog: opens the policy link of Home's GDPR setup
public final class PrivacyPolicyListener implements View.OnClickListener {
    public final int variant;
    public final Home home;

    public PrivacyPolicyListener(Home home, int i) {
        this.variant = i;
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        // The link is read at click time, so it reflects gdprSetup as it is when the button is
        // pressed.
        home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(home.gdprSetup.policyLink)));
    }
}
