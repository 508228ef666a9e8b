/*
 * Paging state: cursor after the last node, and whether more follow.
 */
package com.atlassian.android.jira.core.features.dashboards.data.issuetable

data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean
)
