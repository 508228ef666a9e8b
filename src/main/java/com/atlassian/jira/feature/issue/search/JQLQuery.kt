package com.atlassian.jira.feature.issue.search

/**
 * A JQL query as the search endpoints take it. It is carried as its text, so a request body holds
 * the plain query string.
 */
@JvmInline
value class JQLQuery(val jql: String) {
    override fun toString(): String = jql
}
