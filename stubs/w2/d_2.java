// Stand-in for the lock library's check failure: the lock state could not be read; a() is what to report.
package w2;

public final class d_2 extends Exception {

    private final boolean unlocked;

    public d_2(String message, boolean unlocked) {
        super(message);
        this.unlocked = unlocked;
    }

    public boolean a() {
        return unlocked;
    }
}
