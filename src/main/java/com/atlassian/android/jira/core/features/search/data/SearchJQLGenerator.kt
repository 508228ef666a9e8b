/*
 * Contract that turns issue search parameters into JQL text, once for querying and once for
 * display.
 */
package com.atlassian.android.jira.core.features.search.data

import com.atlassian.jira.feature.issue.filter.bar.IssueSearchParams

interface SearchJQLGenerator {
    fun generateJQL(searchParams: IssueSearchParams): String
    fun generateHumanReadableJQL(searchParams: IssueSearchParams): String
}
