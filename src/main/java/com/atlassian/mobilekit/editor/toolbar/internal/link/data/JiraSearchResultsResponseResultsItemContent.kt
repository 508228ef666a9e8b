/*
 * Holds the id, name, url and attributes of one Jira result, which toSearchResultItem reads.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import androidx.annotation.Keep

@Keep
internal data class JiraSearchResultsResponseResultsItemContent(
    val id: String,
    val name: String,
    val url: String,
    val attributes: JiraSearchResultsResponseAttributes
)
