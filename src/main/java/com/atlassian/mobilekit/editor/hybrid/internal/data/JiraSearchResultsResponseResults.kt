/*
 * The Jira hits, each mapped separately.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class JiraSearchResultsResponseResults(
    val items: List<JiraSearchResultsResponseResultsItem>
)
