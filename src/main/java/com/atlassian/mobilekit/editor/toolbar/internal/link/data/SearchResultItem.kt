package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import com.atlassian.mobilekit.ari.Ari
import java.util.Date
import java.util.Locale

/**
 * One row of the link dialog: a recently viewed item or a Jira or Confluence search result.
 * container is the space or project name, jiraKey the issue key (null for anything else).
 */
data class SearchResultItem(
    val source: SourceType,
    val name: String,
    val iconUrl: String,
    val url: String,
    val type: String,
    val event: String,
    val date: Date?,
    val id: String,
    val product: String,
    private val cloudId: String,
    val container: String?,
    val jiraKey: String? = null
) {

    /**
     * Built anew on every read; type is lowercased, so "Page" becomes "page".
     */
    val ari: Ari
        get() = Ari(
            resourceOwner = product,
            cloudId = cloudId,
            resourceType = type.lowercase(Locale.getDefault()),
            resourceId = id
        )

    enum class SourceType {
        RECENT, JIRA, CONFLUENCE
    }
}
