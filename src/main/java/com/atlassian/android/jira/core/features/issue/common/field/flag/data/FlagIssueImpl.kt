/*
 * Flags or unflags an issue by first sending the change through the issue provider, then fetching
 * the issue again from the network and returning its data.
 */
package com.atlassian.android.jira.core.features.issue.common.field.flag.data

import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.common.model.utils.ResultSource

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.single

class FlagIssueImpl @Inject constructor(
    private val issueProvider: IssueProvider
) : FlagIssue {

    override suspend fun execute(
        issueId: IdOrKey.IssueIdOrKey,
        isFlagged: Boolean
    ): Issue {
        issueProvider.flagIssue(
            issueId = issueId,
            isFlagged = isFlagged
        )
        // NETWORK_ONLY makes the returned issue reflect the flag just written. flowOn moves the
        // upstream fetch onto the IO dispatcher, and single() throws if the flow emits no value or
        // more than one.
        return issueProvider.getIssue(
            issueId = issueId,
            updateHistory = true,
            source = ResultSource.NETWORK_ONLY
        ).map { model ->
            model.data
        }.flowOn(Dispatchers.IO)
            .single()
    }
}
