package billing;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A MutableLiveData that delivers each value set on it to an observer only once.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * Set by setValue and cleared by the first wrapper that sees it, so one value reaches one
     * observer.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        // Only warns; further observers are still registered and compete for each value.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Forward only values that have not been delivered yet
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        // Must be set before super.setValue, which dispatches synchronously to active observers.
        pending.set(true);
        super.setValue(t);
    }
}
