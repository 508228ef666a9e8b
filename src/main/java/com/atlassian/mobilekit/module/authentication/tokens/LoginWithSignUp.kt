/*
 * Parcelable OAuth flow type for a login that includes sign-up, carrying an optional display name.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginWithSignUp(
    val displayName: String? = null
) : OAuthFlowType()
