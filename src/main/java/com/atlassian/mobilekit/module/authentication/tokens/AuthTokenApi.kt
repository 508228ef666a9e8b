package com.atlassian.mobilekit.module.authentication.tokens

import android.os.Parcelable

/**
 * An account's tokens: as stored ([toMap]) and as sent with a request ([authenticationHeaders]).
 */
interface AuthTokenApi : Parcelable {
    fun toMap(): Map<String, String>

    val authenticationHeaders: Map<String, String>
}
