package com.atlassian.mobilekit.module.authentication.rest.bean

import java.net.URI
import kotlinx.serialization.Serializable

/** The sites that the user may join. */
@Serializable
data class JoinableSites(
    val joinableSites: List<JoinableSite> = emptyList(),
) {
    @Serializable
    data class JoinableSite(
        val cloudId: String,
        val products: List<String> = emptyList(),
        val url: String,
        val displayName: String? = null,
        val avatarUrl: String? = null,
    ) {
        /** The site's name, or its host where the name is blank. */
        fun validDisplayName(): String =
            displayName?.takeIf { it.isNotBlank() } ?: runCatching { URI(url).host }.getOrNull() ?: url
    }
}
