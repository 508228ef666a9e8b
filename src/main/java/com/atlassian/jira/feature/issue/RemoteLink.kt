package com.atlassian.jira.feature.issue

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A link from an issue to a page outside the site, as the issue's remote links give it: the
 * link's id and the page it points at, under the key "object".
 */
@Serializable
data class RemoteLink(
    val id: Long,
    @SerialName("object")
    val remoteLinkObject: Page
) {
    @Serializable
    data class Page(
        val url: String,
        val title: String? = null
    )
}
