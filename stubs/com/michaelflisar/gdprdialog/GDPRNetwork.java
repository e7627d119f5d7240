// Stand-in for the GDPR dialog library's network entry: a service that gets the user's data.
package com.michaelflisar.gdprdialog;

import android.content.Context;

import java.io.Serializable;

public class GDPRNetwork implements Serializable {
    public final String name;
    public final String link;
    /** What the network does, read from the type string. */
    public final String type;
    /** Whether the network hands data on to partners, listed at partnersLink. */
    public boolean hasPartners;
    public String partnersLink;

    public GDPRNetwork(Context context, String name, String link, int typeStringId, boolean isAdNetwork) {
        this.name = name;
        this.link = link;
        this.type = context.getString(typeStringId);
    }

    /** Sets the link to the network's partners. */
    public GDPRNetwork withPartnersLink(String partnersLink) {
        hasPartners = true;
        this.partnersLink = partnersLink;
        return this;
    }
}
