/*
 * Declares how content beyond the primary issue screen result is loaded, as a flow, from a chosen
 * source.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.view.IssueScreenResult
import com.atlassian.android.common.model.utils.ResultSource

import kotlinx.coroutines.flow.Flow

interface FetchSecondaryIssueContent {
    fun execute(
        primaryContent: IssueScreenResult,
        source: ResultSource
    ): Flow<SecondaryIssueContent>
}
