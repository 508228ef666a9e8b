package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
internal data class ActivityNode(
    @SerializedName("object") val obj: ActivityNodeObject,
    val timestamp: Date?
) {
    /**
     * Throws if events is empty. Any product other than CONFLUENCE maps to "jira"; the first
     * named container is shown.
     */
    fun toSearchResultItem() = SearchResultItem(
        source = SearchResultItem.SourceType.RECENT,
        name = obj.name,
        iconUrl = obj.iconUrl,
        url = obj.url,
        type = obj.type,
        event = obj.events.first().eventType,
        date = timestamp,
        id = obj.localResourceId,
        product = if (obj.product == SearchResultItem.SourceType.CONFLUENCE.name) "confluence" else "jira",
        cloudId = obj.cloudId,
        container = obj.containers.firstNotNullOfOrNull { it.name },
        jiraKey = obj.jiraKey
    )
}
