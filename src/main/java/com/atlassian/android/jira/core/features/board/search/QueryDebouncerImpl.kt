package com.atlassian.android.jira.core.features.board.search

import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Scheduler
import rx.Subscription
import rx.subjects.PublishSubject

class QueryDebouncerImpl @Inject constructor(
    @Main private val scheduler: Scheduler,
    @Debounce private val debounceMillis: Long
) : QueryDebouncer {

    private var subscription: Subscription? = null
    /**
     * Queries sent while nothing is subscribed, before start or after stop, are lost, not
     * replayed.
     */
    private val queryPublisher = PublishSubject.create<String>()

    override fun start(f: (String) -> Unit) {
        // Drops any earlier subscription, so calling start again replaces the callback rather than
        // adding a second one.
        stop()
        subscription = queryPublisher.publish {
            /*
            It makes sure that the very first value emitted from queryPublisher is emitted immediately, without waiting for
            debounce time.
            Then, the remaining values are debounced.
            */
            it.first().concatWith(
                it.distinctUntilChanged()
                    .debounce(debounceMillis, TimeUnit.MILLISECONDS, scheduler)
            )
        }.subscribe { f(it) }
    }

    override fun stop() {
        subscription?.unsubscribe()
    }

    override fun debounce(query: String) {
        queryPublisher.onNext(query)
    }
}
