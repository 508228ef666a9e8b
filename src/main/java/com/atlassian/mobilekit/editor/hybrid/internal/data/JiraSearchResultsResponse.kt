package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

/**
 * The answer of the Jira site search.
 */
@Keep
internal data class JiraSearchResultsResponse(
    val results: JiraSearchResultsResponseResults
)
