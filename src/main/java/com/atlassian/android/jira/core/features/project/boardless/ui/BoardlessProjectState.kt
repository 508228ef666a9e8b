/*
 * Holds one snapshot of the boardless project screen: its project, whether a refresh is running,
 * and the issue list's loading, content or error state.
 */
package com.atlassian.android.jira.core.features.project.boardless.ui

import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.project.data.ProjectInfo

data class BoardlessProjectState(
    val projectInfo: ProjectInfo,
    val isRefreshing: Boolean = false,
    val issues: Lce<List<Issue>> = Lce.Loading
)
