package com.atlassian.mobilekit.module.authentication.tokens

import android.os.Parcelable

/**
 * How the browser sign-in is started, when not as a plain login; see [LoginWithSignUp].
 */
sealed class OAuthFlowType : Parcelable
