// Stand-in for the GDPR dialog library's setup: the networks, policy link and checks of the dialog.
package com.michaelflisar.gdprdialog;

import gdpr.ConsentChecks;

import java.io.Serializable;
import java.util.ArrayList;

public class GDPRSetup implements Serializable {
    public final GDPRNetwork[] networks;
    /** The app's privacy policy link. */
    public String policyLink;
    /** The app may be used without consent: a refusal is final and not asked again. */
    public boolean allowNoConsent;
    /** Non-personal ads are allowed: the dialog offers them, and a refusal is final. */
    public boolean allowNonPersonalisedAds;
    /** Set by the app; the stand-in's dialog does not vary by it. */
    public boolean f_3;
    /** The checks of where the user is, run in order until one can tell. */
    public ConsentChecks[] locationChecks = new ConsentChecks[0];
    /** The dialog must be answered: back does not close it. */
    public boolean forceSelection;
    /** Further checks, run after locationChecks. */
    public ArrayList<ConsentChecks> moreLocationChecks = new ArrayList<>();

    public GDPRSetup(GDPRNetwork... networks) {
        this.networks = networks;
    }
}
