/*
 * Wraps a scan so that each accumulated state, once a FeedbackSubscriber downstream receives it,
 * is turned into a new Observable whose items go back into the same scan as inputs. The
 * OperatorScan subscriber is built first. The feedback callback is installed on the child only
 * when the child is a FeedbackSubscriber; otherwise the result behaves like a plain scan.
 */
package com.atlassian.android.jira.core.common.internal.util.rx

import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.internal.operators.OperatorScan

/**
 * An operator loop-feeding Observables resulting from R to the initial scan Observable as T.
 *
 * The operator handles other than [FeedbackSubscriber] Subscribers as [OperatorScan]
 */
internal class OperatorScanWithFeedback<R, T>(
    initialValue: R,
    val onFeedback: (R) -> Observable<T>,
    accumulator: (R, T) -> R
) : Observable.Operator<R, T> {

    private val operatorScan: OperatorScan<R, T> =
        OperatorScan(initialValue, { state, value -> accumulator.invoke(state, value) })

    override fun call(child: Subscriber<in R?>): Subscriber<in T?> {
        val combinedSubscriber = operatorScan.call(child)

        if (child is FeedbackSubscriber<*>) {
            (child as FeedbackSubscriber<R>).feedback = { resultEntity: R ->
                val feedbackSubscription =
                    onFeedback.invoke(resultEntity)
                        .subscribe(object : Observer<T?> {
                            override fun onError(e: Throwable?) {
                                combinedSubscriber.onError(e)
                            }

                            // Completion of one feedback stream must not complete the scan, which
                            // still takes upstream items and later feedback.
                            override fun onCompleted() {
                                // ignore
                            }

                            override fun onNext(t: T?) {
                                combinedSubscriber.onNext(t)
                            }
                        })
                combinedSubscriber.add(feedbackSubscription)
            }
        }

        return combinedSubscriber
    }

}
