/*
 * Describes one search or recent-view result and builds its Ari on demand from the hidden product
 * and cloud id plus the public type and id.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import com.atlassian.mobilekit.ari.Ari
import java.util.Date
import java.util.Locale

data class SearchResultItem(
    val source: SourceType,
    val name: String,
    val iconUrl: String,
    val url: String,
    val type: String,
    val event: String,
    val date: Date?,
    val id: String,
    private val product: String,
    private val cloudId: String,
    val containers: List<String>
) {

    /**
     * Built anew on each access, with the type lowercased in the default locale, so "Page" becomes
     * "page".
     */
    val ari: Ari
        get() = Ari(
            resourceOwner = product,
            cloudId = cloudId,
            resourceType = type.lowercase(Locale.getDefault()),
            resourceId = id
        )

    /**
     * Names the origin of the item.
     */
    enum class SourceType {
        RECENT, JIRA, CONFLUENCE
    }

    companion object
}
