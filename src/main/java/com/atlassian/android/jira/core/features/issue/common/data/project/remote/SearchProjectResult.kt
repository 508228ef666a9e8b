/*
 * Holds one page of a project search: paging counts plus the projects, every property nullable.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.remote

import com.atlassian.android.jira.core.features.issue.common.data.project.remote.RestProject

data class SearchProjectResult(
    val maxResults: Int?,
    val startAt: Int?,
    val total: Int?,
    val values: List<RestProject>?
)
