// Stand-in for the lock library's result holder: one outcome of a lock check.
package lock;

public final class LockResult<T> {

    public final T value;

    public LockResult(T value) {
        this.value = value;
    }
}
