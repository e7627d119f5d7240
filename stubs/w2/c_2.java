// Stand-in for the lock library's result holder: one outcome of a lock check.
package w2;

public final class c_2<T> {

    public final T a;

    public c_2(T a) {
        this.a = a;
    }
}
