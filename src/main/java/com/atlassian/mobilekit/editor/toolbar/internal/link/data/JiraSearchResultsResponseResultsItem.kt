/*
 * Holds one Jira search result entry as read by Gson and turns its content into a SearchResultItem
 * marked as a Jira source. Entries without content yield null, so callers can drop them.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class JiraSearchResultsResponseResultsItem(
    val productId: String?,
    val index: SearchResultsIndex,
    @SerializedName(value = "content", alternate = ["issue"])
    val content: JiraSearchResultsResponseResultsItemContent?
) {
    /**
     * Returns null when content is null. Otherwise it copies id, name and url from content and
     * avatar, type, updated date, container title and key from its attributes. It adds fixed
     * source, event and product values and the caller's cloudId.
     */
    fun toSearchResultItem(cloudId: String) =
        content?.run {
            SearchResultItem(
                source = SearchResultItem.SourceType.JIRA,
                name = name,
                iconUrl = attributes.avatar.url,
                url = url,
                type = attributes.type,
                event = "Modified",
                date = attributes.updated,
                id = id,
                product = "jira",
                cloudId = cloudId,
                container = attributes.container.title,
                jiraKey = attributes.key
            )
        }
}
