/*
 * Holds the item list inside a Confluence search reply.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import androidx.annotation.Keep

@Keep
internal data class ConfluenceSearchResultsResponseResults(
    val items: List<ConfluenceSearchResultsResponseResultsItem>
)
