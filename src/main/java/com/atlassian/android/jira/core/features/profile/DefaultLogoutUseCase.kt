/*
 * Supplies logout as an Rx Completable that forwards a logout request to the authentication
 * delegate.
 */
package com.atlassian.android.jira.core.features.profile

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import rx.Completable

class DefaultLogoutUseCase(
    private val authenticationDelegate: AuthenticationDelegate
) : LogoutUseCase {
    /**
     * Completable.fromAction defers the request until subscription, so building the Completable
     * alone does not log out.
     */
    override fun execute(): Completable = Completable.fromAction {
        authenticationDelegate.requestLogout(true, false, false)
    }
}
