// Stand-in for the GDPR dialog library's consent state: the kind of consent, where, when and in which app version.
package gdpr;

import java.text.DateFormat;
import java.util.Date;

public class ConsentState {
    /** Consent kinds, as enums.EnumInts counts them. */
    public static final int UNKNOWN = 1, NO_CONSENT = 2, NON_PERSONAL = 3, PERSONAL = 4, AUTOMATIC_PERSONAL = 5;
    /** Location kinds. */
    public static final int LOCATION_UNKNOWN = 1, IN_EEA = 2, NOT_IN_EEA = 3;

    private static final String[] TYPES = {"unknown", "no consent", "non-personal consent",
            "personal consent", "automatic personal consent"};
    private static final String[] LOCATIONS = {"location unknown", "in the EEA", "outside the EEA"};

    public final int type;
    public final int location;
    public final long date;
    public final int appVersion;

    public ConsentState(int type, int location, long date, int appVersion) {
        this.type = type;
        this.location = location;
        this.date = date;
        this.appVersion = appVersion;
    }

    public String describe() {
        return TYPES[type - 1] + ", " + LOCATIONS[location - 1] + ", "
                + (date == 0L ? "never given" : DateFormat.getDateTimeInstance().format(new Date(date)))
                + ", app version " + appVersion;
    }
}
