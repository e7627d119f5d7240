/*
 * Static slots for the GDPR dialog's ad network entries, shared across the app; nothing here
 * assigns them.
 */
package ads;

import com.michaelflisar.gdprdialog.GDPRNetwork;

// The ad networks Home hands to the GDPR setup
public final class GdprNetworks {
    public static GDPRNetwork adMobNetwork;
    public static GDPRNetwork appLovinNetwork;
    public static GDPRNetwork facebookNetwork;
    public static GDPRNetwork fyberNetwork;
}
