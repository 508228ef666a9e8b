/*
 * Fetches an issue screen result by id or by key, always through the injected memorizer. The
 * id-or-key and result source form the FetchIssueParam handed to the memorizer. The lambda picks
 * the id or key fetcher and captures account and updateHistory.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.view.IssueScreenResult
import javax.inject.Inject
import rx.Observable

class DefaultFetchIssue @Inject constructor(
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
    ): Observable<IssueScreenResult> {
        val param = FetchIssueParam(issueIdOrKey, source)
        // The fetch branches on the param's own id-or-key, so an IssueId goes to fetchIssueById
        // and an IssueKey to fetchIssueByKey; account and updateHistory come from the outer call,
        // not from the param.
        val fetchIssueResult: (FetchIssueParam) -> Observable<IssueScreenResult> = { p ->
            when (val issueIdOrKey = p.issueIdOrKey) {
                is IdOrKey.IssueIdOrKey.IssueId -> fetchIssueById.execute(issueIdOrKey, account, p.source, updateHistory)
                is IdOrKey.IssueIdOrKey.IssueKey -> fetchIssueByKey.execute(issueIdOrKey, account, p.source, updateHistory)
            }
        }

        // keepExecutionCache only chooses between the two memorizer calls: with true the extra
        // 4000L argument is passed, otherwise the memorizer's default overload is used.
        return when (keepExecutionCache) {
            true -> memorizer.submitObservable(param, fetchIssueResult, 4000L)
            false -> memorizer.submitObservable(param, fetchIssueResult)
        }
    }
}
