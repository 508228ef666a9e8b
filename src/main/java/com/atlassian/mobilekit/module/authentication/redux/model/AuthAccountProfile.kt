package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The user profile of an account. The stored state reads the time zone under "timezoneInfo".
 */
@Parcelize
public data class AuthAccountProfile(
    val name: String?,
    val email: String,
    val pictureUrl: String?,
    val accountStatus: String? = null,
    val accountType: String? = null,
    @SerializedName("timezoneInfo")
    val timeZone: String? = null,
    val locale: String? = null,
) : Parcelable
