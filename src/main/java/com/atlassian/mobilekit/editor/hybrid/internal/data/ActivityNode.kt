/*
 * Gson model of one recent-activity entry, whose JSON field object maps to obj, turned into a
 * RECENT SearchResultItem.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
internal data class ActivityNode(
    @SerializedName("object") val obj: ActivityNodeObject,
    val timestamp: Date
) {
    /**
     * Reads the first event's type, so an empty events list makes first() throw. A product equal
     * to CONFLUENCE's enum name maps to confluence and any other value maps to jira. Containers
     * with null names are dropped.
     */
    fun toSearchResultItem() = SearchResultItem(
        SearchResultItem.SourceType.RECENT,
        obj.name,
        obj.iconUrl,
        obj.url,
        obj.type,
        obj.events.first().eventType,
        timestamp,
        obj.localResourceId,
        if (obj.product == SearchResultItem.SourceType.CONFLUENCE.name) "confluence" else "jira",
        obj.cloudId,
        obj.containers.mapNotNull { it.name }
    )
}
