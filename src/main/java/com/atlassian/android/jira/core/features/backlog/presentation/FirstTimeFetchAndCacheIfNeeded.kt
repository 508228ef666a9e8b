/*
 * Answers whether this is the first backlog open by reading the interaction count for the backlog
 * open key; the answer is true when the count is exactly 1. The result is written into the
 * subscriber's isCached under its lock. The read's subscription is set on the emitter, so
 * unsubscribing the Single stops the read.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.common.internal.util.rx.single.withDefaultBindings
import com.atlassian.kotlinx.coroutines.rx1.rxSingle

import rx.SingleEmitter

internal class FirstTimeFetchAndCacheIfNeeded(
    private val presenter: BacklogPresenter,
    private val subscriber: FirstTimeOpeningBacklogOnSubscribe
) : (SingleEmitter<Boolean>) -> Unit {
    override fun invoke(emitter: SingleEmitter<Boolean>) {
        emitter.setSubscription(
            rxSingle { presenter.appInteractionRepository.getInteractionCount("boards.backlog.open") }
                .withDefaultBindings(presenter)
                .map { it == 1 }
                .subscribe { isFirstTime ->
                    // Keep fetching while this is still the first open; otherwise later calls emit the cached answer
                    synchronized(subscriber) {
                        subscriber.isCached = !isFirstTime
                    }

                    emitter.onSuccess(isFirstTime)
                }
        )
    }
}
