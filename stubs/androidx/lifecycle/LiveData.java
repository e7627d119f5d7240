// Stand-in for the lifecycle library's LiveData: holds a value and hands it to observers while their activity is started.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveData<T> {

    private final List<Binding> bindings = new ArrayList<>();
    private T value;
    private int version = -1;

    /** Sets the value and delivers it to every observer whose owner is started. */
    public void setValue(T value) {
        // There is no main-thread check here, while the library's setValue throws when it is
        // called off the main thread.
        this.value = value;
        version++;
        for (Binding binding : new ArrayList<>(bindings)) {
            binding.deliver();
        }
    }

    /** Observes until the owner is destroyed; the current value arrives once the owner is started. */
    public void observe(Activity owner, Observer<? super T> observer) {
        Binding binding = new Binding(owner, observer);
        bindings.add(binding);
        owner.getApplication().registerActivityLifecycleCallbacks(binding);
        binding.deliver();
    }

    private final class Binding implements Application.ActivityLifecycleCallbacks {
        final Activity owner;
        final Observer<? super T> observer;
        /**
         * Observing after onStart delivers nothing until the owner's next start, unlike the
         * library, which delivers at once to an owner that is already started.
         */
        boolean started; // an owner observes from onCreate, so it starts stopped
        int seen = -1;

        Binding(Activity owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        void deliver() {
            if (started && seen < version) {
                seen = version;
                observer.onChanged(value);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (activity == owner) {
                started = true;
                deliver();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity == owner) {
                started = false;
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == owner) {
                bindings.remove(this);
                owner.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
