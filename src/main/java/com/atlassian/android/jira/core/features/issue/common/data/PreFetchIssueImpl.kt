/*
 * Starts an issue fetch in the injected coroutine scope and throws away every emitted value and
 * error, so the fetch runs only for its side effects.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue
import com.atlassian.android.jira.core.common.internal.presentation.message.error.Process
import com.atlassian.android.common.model.utils.ResultSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PreFetchIssueImpl @Inject constructor(
    private val fetchIssue: FetchIssue,
    private val account: Account,
    @Process private val coroutineScope: CoroutineScope
) : PreFetchIssue {

    /**
     * Returns as soon as the coroutine is launched; the caller never learns whether the fetch
     * succeeded.
     */
    override fun prefetch(issueIdOrKey: IdOrKey.IssueIdOrKey, updateHistory: Boolean) {
        coroutineScope.launch {
            // Uses the cache and goes to the network only if the cached issue has expired; catch
            // keeps errors from reaching the scope, and collect is needed because the flow does
            // nothing until collected.
            fetchIssue.execute(
                issueIdOrKey,
                account,
                ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED,
                updateHistory,
                true
            )
                .catch { }
                .collect { }
        }
    }
}
