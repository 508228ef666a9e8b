package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupMvpView
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

/**
 * MVP view contract for [SignupActivity].
 */
interface SignupActivityMvpView : AbsSignupMvpView {

    /**
     * Signup screen failed
     */
    fun signupFailedPostPartialAccountCreation()

    /**
     * Signup canceled post partial account created
     */
    fun signupCanceledPostPartialAccountCreation()

    /**
     * Show signup view with web or app-switch view
     *
     * @param tokenApi        AuthTokenModuleApi
     * @param authEnvironment optional environment params for signup
     */
    fun showSignupWithOAuthView(tokenApi: AuthTokenModuleApi, authEnvironment: AuthEnvironment)

}
