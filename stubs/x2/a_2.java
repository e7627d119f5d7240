// Stand-in for the lifecycle library's MutableLiveData: a LiveData whose value callers set.
package x2;

public class a_2<T> extends androidx.lifecycle.LiveData<T> {
}
