package com.atlassian.mobilekit.module.authentication.utils

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import rx.Subscriber

/**
 * A subscriber that overrides only the callbacks it needs: completion does nothing and an error
 * not handled by a subclass is logged instead of being rethrown.
 */
open class SimpleSubscriber<T> : Subscriber<T>() {

    override fun onCompleted() = Unit

    override fun onError(e: Throwable) {
        Sawyer.safe.e(TAG, e, "Unhandled error")
    }

    override fun onNext(t: T) = Unit

    private companion object {
        const val TAG = "SimpleSubscriber"
    }
}
