/*
 * Declares how an issue is loaded by id or key, for an account, from a given ResultSource, as a
 * Flow of screen results. By default the call updates history and does not keep the execution
 * cache.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.view.IssueScreenResult
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.common.model.utils.ResultSource
import kotlinx.coroutines.flow.Flow

interface FetchIssue {

    fun execute(
        issueIdOrKey: IdOrKey.IssueIdOrKey,
        account: Account,
        source: ResultSource,
        updateHistory: Boolean = true,
        keepExecutionCache: Boolean = false
    ): Flow<IssueScreenResult>
}
