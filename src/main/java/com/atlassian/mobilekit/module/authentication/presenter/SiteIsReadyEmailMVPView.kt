/*
 * Defines the view callbacks for the site-ready email step: a verified email, termination, or an
 * account that already exists.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

interface SiteIsReadyEmailMVPView : AuthMvpView {
    fun siteCreationEmailVerificationSuccessful(
        email: String
    )

    fun siteCreationEmailVerificationTerminated()

    fun accountAlreadyExists(account: AuthAccount)
}
