package com.atlassian.jira.feature.issue.remotedatasource.data

/**
 * The body of an issue count request: the JQL whose issues are counted.
 */
data class RestIssueSearchCountRequest(
    val jql: String?
)

/**
 * The approximate number of issues a JQL matches.
 */
data class RestIssueSearchCount(
    val count: Int? = null
)
