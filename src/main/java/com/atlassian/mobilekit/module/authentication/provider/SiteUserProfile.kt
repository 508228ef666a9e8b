package com.atlassian.mobilekit.module.authentication.provider

/** The new site [cloudName] and the user it is created for. */
data class SiteUserProfile(
    val cloudName: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val timeZone: String? = null,
)
