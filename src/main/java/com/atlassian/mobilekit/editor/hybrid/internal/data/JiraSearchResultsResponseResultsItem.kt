/*
 * Maps one Jira hit to a link result. The JSON may name the hit "content" or "issue", and either
 * one fills content.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One Jira search result; one without content gives no link result.
 */
@Keep
internal data class JiraSearchResultsResponseResultsItem(
    val index: SearchResultsIndex?,
    @SerializedName(value = "content", alternate = ["issue"])
    val content: JiraSearchResultsResponseResultsItemContent?
) {
    /**
     * run makes name, url, id and attributes refer to content's fields; a null content returns
     * null.
     */
    fun toSearchResultItem(cloudId: String): SearchResultItem? =
        content?.run {
            // The event is always "Modified"; containers holds the container's title, or is empty
            // when there is none.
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
                containers = listOfNotNull(attributes.container?.title)
            )
        }
}
