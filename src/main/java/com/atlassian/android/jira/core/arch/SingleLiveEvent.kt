package com.atlassian.android.jira.core.arch

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.util.concurrent.atomic.AtomicBoolean

private const val TAG = "SingleLiveEvent"

/**
 * A live data that hands each value set on it to its observer once: a value already delivered is
 * not delivered again when an observer comes back (after a configuration change, for example).
 * Only one observer is notified of each value.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Sawyer.safe.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
