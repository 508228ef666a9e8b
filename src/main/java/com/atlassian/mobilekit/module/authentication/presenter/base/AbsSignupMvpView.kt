/*
 * Declares the view callbacks, beyond those of AuthMvpView, that report signup outcomes: two
 * continuations that take an email, account profile and domain entry, an existing-account failure
 * with a login ticket id, completion, cancellation and plain failure.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile

interface AbsSignupMvpView : AuthMvpView {

    fun startSiteCreation(email: String, accountProfile: AuthAccountProfile, domainEntry: DomainEntry)

    fun startJoinableSites(email: String, accountProfile: AuthAccountProfile, domainEntry: DomainEntry)

    fun signupFailedWithAccountExists(email: String, loginTicketId: String)

    fun finishSignup(htmlTableRowsMessage: String)

    fun signupCanceled()

    fun signupFailed()
}
