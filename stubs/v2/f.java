// Stand-in for the lock library's callbacks: the bases of the authentication and unlock callbacks.
package v2;

public final class f {

    public abstract static class g_2 {
    }

    public abstract static class h_2 {
    }
}
