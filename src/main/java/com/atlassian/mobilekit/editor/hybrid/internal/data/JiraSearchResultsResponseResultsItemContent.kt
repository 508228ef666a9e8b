/*
 * Required fields of a Jira hit, copied into the link result.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class JiraSearchResultsResponseResultsItemContent(
    val id: String,
    val name: String,
    val url: String,
    val attributes: JiraSearchResultsResponseAttributes
)
