// Stand-in for the lock library's registry: Holder.provider is the provider that LockInitializer sets up.
package lock;

public final class LockRegistry {

    public static final class Holder {
        public static LockProvider provider;
    }
}
