/*
 * Starts an issue fetch in the background and discards its result, using the injected account and
 * IO scheduler.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.common.internal.util.rx.observable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.features.issue.IdOrKey
import javax.inject.Inject
import rx.Scheduler

class DefaultPreFetchIssue @Inject constructor(private val fetchIssue: FetchIssue,
                              private val account: Account,
                              @Io private val scheduler: Scheduler) : PreFetchIssue {
    override fun prefetch(issueIdOrKey: IdOrKey.IssueIdOrKey, updateHistory: Boolean) {
        // The fetch reads the cache and goes to the network only if it has expired, asks to keep
        // the execution cache, and is subscribed on the IO scheduler so the caller is not blocked.
        fetchIssue.execute(issueIdOrKey, account, ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED, updateHistory, keepExecutionCache = true)
                .subscribeOn(scheduler)
                .subscribeWithNoErrorHandling {}
    }
}
