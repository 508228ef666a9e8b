package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import androidx.annotation.Keep
import com.atlassian.mobilekit.ari.Ari
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The v3 recent views: each node names the viewed object by its ARI and carries the object's
 * fields as data, whose graphQLType says how to read them.
 */
@Keep
internal data class SearchResultsResponseMyActivitiesAllv3(
    val nodes: List<Node>
) {
    fun toListOfActivityNodes(): List<Node> = nodes

    @Keep
    internal data class Node(
        val eventType: String?,
        val timestamp: Date?,
        @SerializedName("object") val obj: NodeObject
    ) {
        /**
         * Returns null when the object has no data or its graphQLType is not one the dialog shows.
         */
        fun toSearchResultItem(): SearchResultItem? {
            val data = obj.data ?: return null
            val dataType = getDataType(data) ?: return null
            return SearchResultItem(
                source = SearchResultItem.SourceType.RECENT,
                name = resolveActivityName(data, dataType),
                iconUrl = resolveIconUrl(data, dataType),
                url = resolveUrl(data, dataType),
                type = obj.type,
                event = eventType.orEmpty(),
                date = timestamp,
                id = Ari.parse(obj.id).resourceId,
                product = if (dataType == GraphQLDataType.CONFLUENCEPAGE) "confluence" else "jira",
                cloudId = cloudIdFromAri(obj.id).orEmpty(),
                container = resolveContainer(data, dataType),
                jiraKey = resolveJiraKey(data, dataType)
            )
        }
    }

    @Keep
    internal data class NodeObject(
        val id: String,
        val type: String,
        val data: JsonObject?
    )
}
