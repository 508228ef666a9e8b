package com.atlassian.mobilekit.module.authentication.rest.bean

import kotlinx.serialization.Serializable

/** The name availability service's answer about one site name. */
@Serializable
data class CNASResponse(
    val availability: SiteAvailability,
    val hasErrors: Boolean = false,
) {
    @Serializable
    enum class SiteAvailability {
        AVAILABLE,
        TAKEN,
        INVALID,
        ERROR,
    }
}
