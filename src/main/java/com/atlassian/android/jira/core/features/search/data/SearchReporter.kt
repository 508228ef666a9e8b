/*
 * Reporter search filter value: anonymous reporter, or an account with optional display details.
 */
package com.atlassian.android.jira.core.features.search.data

sealed class SearchReporter {
    object Anonymous : SearchReporter()
    data class Reporter(
        val accountId: String,
        val displayName: String = "",
        val avatarUrl: String = ""
    ) : SearchReporter()
}
