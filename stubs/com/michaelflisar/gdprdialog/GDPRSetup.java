// Stand-in for the GDPR dialog library's setup: the networks, policy link and checks of the dialog.
package com.michaelflisar.gdprdialog;

import gdpr.ConsentChecks;

import java.io.Serializable;
import java.util.ArrayList;

public class GDPRSetup implements Serializable {
    public final GDPRNetwork[] networks;
    /** The app's privacy policy link. */
    public String a;
    /** The app may be used without consent: a refusal is final and not asked again. */
    public boolean c;
    /** Non-personal ads are allowed: the dialog offers them, and a refusal is final. */
    public boolean d;
    /** Set by the app; the stand-in's dialog does not vary by it. */
    public boolean f_3;
    /** The checks of where the user is, run in order until one can tell. */
    public ConsentChecks[] i = new ConsentChecks[0];
    /** The dialog must be answered: back does not close it. */
    public boolean m;
    /** Further checks, run after i. */
    public ArrayList<ConsentChecks> n = new ArrayList<>();

    public GDPRSetup(GDPRNetwork... networks) {
        this.networks = networks;
    }
}
