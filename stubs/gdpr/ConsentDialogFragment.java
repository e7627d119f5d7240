// Stand-in for the GDPR dialog library's consent dialog: lists the setup's networks and stores the user's choice.
package gdpr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.michaelflisar.gdprdialog.GDPRNetwork;
import com.michaelflisar.gdprdialog.GDPRSetup;

public class ConsentDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        GDPRSetup setup = (GDPRSetup) getArguments().getSerializable("setup");
        StringBuilder text = new StringBuilder("We and the services below use your data to show ads and run the app. How may they use it?\n");
        for (GDPRNetwork network : setup.networks) {
            text.append("\n").append(network.name).append(" (").append(network.type).append("): ").append(network.link);
            if (network.hasPartners) {
                text.append("\n    partners: ").append(network.partnersLink);
            }
        }
        text.append("\n\nPrivacy policy: ").append(setup.policyLink);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("Your consent")
                .setMessage(text)
                .setPositiveButton("Personal ads", this)
                .setNegativeButton("No consent", this);
        if (setup.allowNonPersonalisedAds) {
            builder.setNeutralButton("Non-personal ads", this);
        }
        setCancelable(!setup.forceSelection);
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int type = which == DialogInterface.BUTTON_POSITIVE ? ConsentState.PERSONAL
                : which == DialogInterface.BUTTON_NEUTRAL ? ConsentState.NON_PERSONAL : ConsentState.NO_CONSENT;
        ConsentState state = GdprManager.getInstance().save(type, getArguments().getInt("location"));
        ((GdprManager.ConsentCallback) getActivity()).onConsentChanged(state, true);
    }
}
