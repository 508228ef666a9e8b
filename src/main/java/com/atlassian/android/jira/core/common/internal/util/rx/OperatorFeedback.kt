package com.atlassian.android.jira.core.common.internal.util.rx

import rx.Observable
import rx.Subscriber

/**
 * A dummy operator turning Subscribers into [FeedbackSubscriber].
 *
 * Does absolutely nothing else and passes all calls directly to the wrapped `child` Subscriber.
 */
internal class OperatorFeedback<R> : Observable.Operator<R, R> {

    /**
     * Lift this after OperatorScanWithFeedback, so the scan's call receives this
     * FeedbackSubscriber as its child.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(child: Subscriber<in R?>): Subscriber<in R?> =
        FeedbackSubscriber(child as Subscriber<R>) as Subscriber<in R?>

}
