/*
 * Signup-style view contract that adds one call, which starts password-reset processing over OAuth
 * from a deep link using the token API.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.net.Uri
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupMvpView
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

interface ProcessPasswordResetMVPView : AbsSignupMvpView {

    fun startPasswordResetProcessingWithOAuth(tokenModuleApi: AuthTokenModuleApi, deepLinkUri: Uri)
}
