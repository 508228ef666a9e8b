/*
 * Share settings: comment permission, share mode and allowed email domains.
 */
package com.atlassian.mobilekit.elements.share.service

public data class ConfigResponse(
    val allowComment: Boolean,
    val mode: ShareMode,
    val allowedDomains: List<String>,
)
