package com.atlassian.mobilekit.module.authentication.rest.bean

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import kotlinx.serialization.Serializable

/** The signed-in user's account id ([remoteId]) and profile. */
@Serializable
data class UserProfileResponse(
    val remoteId: String,
    val name: String? = null,
    val email: String,
    val picture: String? = null,
    val accountStatus: String? = null,
    val accountType: String? = null,
    val timezoneInfo: String? = null,
    val locale: String? = null,
) {
    /** The profile as an account keeps it. */
    val profile: AuthAccountProfile
        get() = AuthAccountProfile(
            name = name,
            email = email,
            pictureUrl = picture,
            accountStatus = accountStatus,
            accountType = accountType,
            timeZone = timezoneInfo,
            locale = locale,
        )
}
