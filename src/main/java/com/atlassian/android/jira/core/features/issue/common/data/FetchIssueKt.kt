/*
 * Holds the removal delay used when a fetch is kept in the memorizer, and builds the issue screen
 * result, first stripping next-gen fields from the issue data when the project is simplified.
 */
@file:JvmName("FetchIssueKt")

package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.data.project.Project
import com.atlassian.android.jira.core.features.issue.view.IssueScreenResult
import com.atlassian.android.jira.core.features.issue.view.TimingInfo
import com.atlassian.android.jira.core.features.issue.common.data.filterNextGenFields
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult

internal const val DEFAULT_REMOVE_DELAY: Long = 4_000

internal fun buildIssueScreenResult(
    result: IssueResult,
    project: ExpirableResult<Project>,
    timingInfo: TimingInfo
): IssueScreenResult {
    // The local result shadows the parameter; for a simplified project only the issue's data is
    // replaced by its filtered copy, and everything else is kept.
    val result = when {
        project.data.isSimplified -> {
            result.copy(
                issue = result.issue.copy(
                    data = result.issue.data.filterNextGenFields()
                )
            )
        }

        else -> result
    }

    return IssueScreenResult(result, project, timingInfo)
}
