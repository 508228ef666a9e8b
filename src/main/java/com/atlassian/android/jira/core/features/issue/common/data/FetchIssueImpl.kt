package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.view.IssueScreenResult
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.kotlinx.coroutines.rx1.asFlow
import com.atlassian.kotlinx.coroutines.rx1.asObservable

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Fetches an issue by ID or key and shares concurrent requests for the same parameters through the
 * memorizer.
 */
class FetchIssueImpl @Inject constructor(
    private val memorizer: Memorizer,
    private val fetchIssueById: FetchIssueById,
    private val fetchIssueByKey: FetchIssueByKey
) : FetchIssue {

    override fun execute(
        issueIdOrKey: IdOrKey.IssueIdOrKey,
        account: Account,
        source: ResultSource,
        updateHistory: Boolean,
        keepExecutionCache: Boolean
    ): Flow<IssueScreenResult> {
        // The ID or key and the source together form the memorizer key, so one issue requested
        // with two sources is memorized separately.
        val param = FetchIssueParam(issueIdOrKey = issueIdOrKey, source = source)

        val flow = when (param.issueIdOrKey) {
            is IdOrKey.IssueIdOrKey.IssueId -> fetchIssueById.execute(param.issueIdOrKey, account, param.source, updateHistory)
            is IdOrKey.IssueIdOrKey.IssueKey -> fetchIssueByKey.execute(param.issueIdOrKey, account, param.source, updateHistory)
        }

        return when {
            // Only this branch passes DEFAULT_REMOVE_DELAY (4_000) as the removal delay, keeping the
            // fetch for the callers that come after it (the screen that a prefetch opens). It starts
            // anew, so a fetch kept from an earlier opening, from before a change, is not replayed.
            keepExecutionCache -> memorizer.run { forgetObservable(param); submitObservable(param, { flow.asObservable() }, DEFAULT_REMOVE_DELAY) }.asFlow()

            else -> memorizer.submitObservable(param, { flow.asObservable() }).asFlow()
        }
    }
}
