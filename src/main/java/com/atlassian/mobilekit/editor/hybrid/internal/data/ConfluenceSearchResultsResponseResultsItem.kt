package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep
import java.util.Date

/**
 * One Confluence search result; one without an id, title or url gives no link result. A relative
 * url is joined to the site's base url.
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
            containers = listOfNotNull(container?.title)
        )
    }
}
