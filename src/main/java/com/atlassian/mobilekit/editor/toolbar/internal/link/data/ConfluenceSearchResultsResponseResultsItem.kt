package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import androidx.annotation.Keep
import java.util.Date

/**
 * A page or blog post found by the site search. url is relative to the site when baseUrl is given.
 */
@Keep
internal data class ConfluenceSearchResultsResponseResultsItem(
    val id: String?,
    val title: String?,
    val url: String?,
    val baseUrl: String?,
    val iconUrl: String?,
    val entityType: String?,
    val lastModified: Date?,
    val container: ResponseResultItemContainer?
) {
    /**
     * Returns null when the id, title or url is missing. The activity message is always
     * "Modified", dated with lastModified.
     */
    fun toSearchResultItem(cloudId: String): SearchResultItem? {
        if (id == null || title == null || url == null) return null
        return SearchResultItem(
            source = SearchResultItem.SourceType.CONFLUENCE,
            name = title,
            iconUrl = iconUrl.orEmpty(),
            url = baseUrl?.let { it + url } ?: url,
            type = entityType ?: "page",
            event = "Modified",
            date = lastModified,
            id = id,
            product = "confluence",
            cloudId = cloudId,
            container = container?.title
        )
    }
}
