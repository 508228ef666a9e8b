package com.atlassian.android.jira.core.features.mdm

import com.atlassian.jira.infrastructure.account.AuthenticationDelegate
import com.atlassian.jira.infrastructure.account.LogoutFromAllUseCase

class DefaultLogoutFromAllUseCase(
    private val authenticationDelegate: AuthenticationDelegate
) : LogoutFromAllUseCase {
    /**
     * Forwards both arguments unchanged; this class adds no checks of its own.
     */
    override fun logoutFromAll(exceptEmail: String, logoutReason: String) {
        authenticationDelegate.requestLogoutFromAll(exceptEmail,logoutReason)
    }
}
