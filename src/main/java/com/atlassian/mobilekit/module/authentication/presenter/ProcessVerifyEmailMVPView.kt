/*
 * Declares the view contract a verify-email screen implements, adding an OAuth launch for a parsed
 * link to the shared signup view calls.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.net.Uri
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupMvpView
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

interface ProcessVerifyEmailMVPView : AbsSignupMvpView {
    fun startVerifyEmailProcessingWithOAuth(authTokenModuleApi: AuthTokenModuleApi, uri: Uri)
}
