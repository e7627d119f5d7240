// Stand-in for the GDPR dialog library's event: the consent dialog should be shown.
package consent;

public class ConsentEvent {
    /** Where the user is (gdpr.ConsentState's location kinds), handed on to the dialog. */
    public final int dialogLocation;

    public ConsentEvent(int dialogLocation) {
        this.dialogLocation = dialogLocation;
    }
}
