package com.atlassian.mobilekit.module.authentication.repository.login

/** What the login screen's buttons do to the login flow [requestId]. */
interface LoginScreenActions {
    fun loginButtonClicked(requestId: String)

    fun signUpButtonClicked(requestId: String)

    fun devSettingsButtonClicked(requestId: String)
}
