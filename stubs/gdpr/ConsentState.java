// Stand-in for the GDPR dialog library's consent state: the kind of consent, where, when and in which app version.
package gdpr;

public class ConsentState {
    /** Consent kinds, as enums.EnumInts counts them. */
    public static final int UNKNOWN = 1, NO_CONSENT = 2, NON_PERSONAL = 3, PERSONAL = 4, AUTOMATIC_PERSONAL = 5;
    /** Location kinds. */
    public static final int LOCATION_UNKNOWN = 1, IN_EEA = 2, NOT_IN_EEA = 3;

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
}
