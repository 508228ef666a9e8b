/*
 * Internal serializable wrapper holding the list of consents from a response.
 */
package com.atlassian.mobilekit.module.authentication.consent

import kotlinx.serialization.Serializable

@Serializable
internal data class GetConsentResponse(
    val consents: List<ConsentResponse>
)
