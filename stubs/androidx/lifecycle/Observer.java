// Stand-in for the lifecycle library's Observer: receives LiveData values.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
