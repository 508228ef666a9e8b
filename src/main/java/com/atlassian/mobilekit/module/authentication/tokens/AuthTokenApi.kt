package com.atlassian.mobilekit.module.authentication.tokens

import android.os.Parcelable

/**
 * An account's tokens: as stored ([toMap]) and as sent with a request ([getAuthenticationHeaders]).
 */
interface AuthTokenApi : Parcelable {
    fun toMap(): Map<String, String>

    fun getAuthenticationHeaders(): Map<String, String>
}
