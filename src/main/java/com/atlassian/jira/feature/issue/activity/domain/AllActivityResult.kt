package com.atlassian.jira.feature.issue.activity.domain

/**
 * A page of the issue's activity stream. endCursor asks for the page after this one; it is null
 * on the last page.
 */
data class AllActivityResult(
    val items: List<AllActivityItem>,
    val endCursor: String?
) {
    val isLastPage: Boolean get() = endCursor == null
}
