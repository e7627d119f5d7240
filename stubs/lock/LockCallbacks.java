// Stand-in for the lock library's callbacks: the bases of the authentication and unlock callbacks.
package lock;

public final class LockCallbacks {

    public abstract static class AuthenticationCallback {
    }

    public abstract static class UnlockCallback {
    }
}
