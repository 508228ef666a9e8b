package com.atlassian.mobilekit.module.authentication.openid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The optional OpenID parameters of a sign-in: the account to sign in as ([loginHint]) and the
 * authentication level asked for ([acrValues]).
 */
@Parcelize
data class OpenIdOptionalParams(
    val loginHint: String? = null,
    val acrValues: String? = null,
) : Parcelable
