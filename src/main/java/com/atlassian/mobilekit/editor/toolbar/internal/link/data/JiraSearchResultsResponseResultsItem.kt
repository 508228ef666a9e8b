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
     * Returns null when content is absent. The activity message is always "Modified", dated with
     * the attributes' updated value.
     */
    fun toSearchResultItem(cloudId: String) =
        content?.run {
            SearchResultItem(
                type = SearchResultItem.SourceType.JIRA,
                id = id,
                title = name,
                iconUrl = attributes.avatar.url,
                link = url,
                containerType = attributes.type,
                containerActivityMessage = "Modified",
                containerActivityMessageDate = attributes.updated,
                containerTitle = attributes.container.title,
                providerId = "jira",
                cloudId = cloudId,
                issueKey = attributes.key
            )
        }
}
