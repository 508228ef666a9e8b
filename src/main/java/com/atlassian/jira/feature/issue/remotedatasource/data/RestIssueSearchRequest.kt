package com.atlassian.jira.feature.issue.remotedatasource.data

import com.atlassian.jira.feature.issue.search.JQLQuery

/**
 * The body of an offset-paged issue search: the JQL, the first result and page size, how the JQL
 * is validated, and the fields and expansions each issue comes with. Absent values are left out.
 */
data class RestIssueSearchRequest(
    val jql: String?,
    val startAt: Int? = null,
    val maxResults: Int? = null,
    val validateQuery: RestIssueSearchValidateJQL? = null,
    val fields: List<String>? = null,
    val expand: List<String>? = null
) {
    constructor(
        jql: JQLQuery,
        start: Int,
        maxResults: Int,
        fields: List<String>?
    ) : this(jql = jql.jql, startAt = start, maxResults = maxResults, fields = fields)
}
