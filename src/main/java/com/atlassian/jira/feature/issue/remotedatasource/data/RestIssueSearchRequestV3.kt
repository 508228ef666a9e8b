package com.atlassian.jira.feature.issue.remotedatasource.data

import com.atlassian.jira.feature.issue.search.JQLQuery

/**
 * The body of a token-paged issue search: the JQL, the token of the page to read (none for the
 * first), the page size, the fields of each issue and the expansions as one comma-separated text.
 */
data class RestIssueSearchRequestV3(
    val jql: String,
    val nextPageToken: String? = null,
    val maxResults: Int? = null,
    val fields: List<String>? = null,
    val expand: String? = null
) {
    companion object {
        /**
         * The body for a parsed query (its text is what is sent).
         */
        operator fun invoke(
            jql: JQLQuery,
            nextPageToken: String? = null,
            maxResults: Int? = null,
            fieldList: List<String>? = null,
            expand: String? = null
        ) = RestIssueSearchRequestV3(jql.jql, nextPageToken, maxResults, fieldList, expand)
    }

    constructor(
        expand: String?,
        fieldList: List<String>?,
        jql: String
    ) : this(jql = jql, fields = fieldList, expand = expand)
}
