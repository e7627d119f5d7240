// Stand-in for the lock library's check failure: the lock state could not be read; isUnlocked() is what to report.
package lock;

public final class LockCheckException extends Exception {

    private final boolean unlocked;

    public LockCheckException(String message, boolean unlocked) {
        super(message);
        this.unlocked = unlocked;
    }

    public boolean isUnlocked() {
        return unlocked;
    }
}
