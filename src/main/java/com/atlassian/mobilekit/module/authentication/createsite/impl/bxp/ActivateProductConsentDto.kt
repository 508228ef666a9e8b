/*
 * Groups a site, locale, form URL and a ConsentDto list into one kotlinx-serializable object.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import kotlinx.serialization.Serializable

@Serializable
data class ActivateProductConsentDto(
    val site: String,
    val locale: String,
    val formUrl: String,
    val consents: List<ConsentDto>,
)
