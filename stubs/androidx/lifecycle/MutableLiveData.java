// Stand-in for the lifecycle library's MutableLiveData: a LiveData whose value callers set.
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
}
