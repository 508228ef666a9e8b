package com.atlassian.mobilekit.elements.share

import com.atlassian.mobilekit.ari.Ari

/**
 * ShareContent
 * Defines the ARI, type, title and url of the resource being shared.
 */
data class ShareContent(
    val ari: Ari,
    val type: String,
    val url: String,
    val title: String
)
