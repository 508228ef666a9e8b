/*
 * Forwards events to a wrapped subscriber, also handing each item to an optional callback.
 */
package com.atlassian.android.jira.core.common.internal.util.rx

import rx.Subscriber

class FeedbackSubscriber<R>(val wrapped: Subscriber<R>) : Subscriber<R>(wrapped) {

    var feedback: ((R) -> Unit)? = null

    override fun onError(e: Throwable) {
        wrapped.onError(e)
    }

    override fun onCompleted() {
        wrapped.onCompleted()
    }

    override fun onNext(t: R) {
        wrapped.onNext(t)
        // Runs after downstream receives the item; skipped while unset.
        feedback?.invoke(t)
    }

}
