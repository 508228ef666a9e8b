package com.atlassian.mobilekit.module.authentication.rest.bean

import kotlinx.serialization.Serializable

/** The signed-in user's profile. */
@Serializable
data class UserProfileResponse(
    val accountId: String,
    val name: String? = null,
    val email: String,
    val picture: String? = null,
    val accountStatus: String? = null,
    val accountType: String? = null,
    val timezoneInfo: String? = null,
    val locale: String? = null,
)
