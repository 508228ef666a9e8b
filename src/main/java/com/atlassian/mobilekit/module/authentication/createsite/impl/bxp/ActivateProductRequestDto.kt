/*
 * Serializable request body for activating products on a new site, holding the signup person's
 * details, the site name, the chosen products and their consent; only platform may be null.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import kotlinx.serialization.Serializable

@Serializable
data class ActivateProductRequestDto(
    val platform: String?,
    val email: String,
    val displayName: String,
    val siteName: String,
    val ccpProducts: List<CcpProductDto>,
    val consent: ActivateProductConsentDto,
)
