/*
 * Serializable request body that adds a web link to an issue, with its link fields nested under
 * the JSON key "object".
 */
package com.atlassian.android.jira.core.features.issue.common.field.remotelinks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddWebLinkBody(
    @SerialName("object")
    val remoteLinkObject: Body
) {
    /**
     * The icon is nullable and is left null when no favicon address can be built from the link.
     */
    @Serializable
    data class Body(
        val title: String,
        val url: String,
        val icon: Icon?
    ) {
        @Serializable
        data class Icon(
            val url16x16: String
        )
    }
}
