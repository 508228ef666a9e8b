package com.atlassian.android.jira.core.features.mdm

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.features.mdm.LogoutFromAllUseCase

class DefaultLogoutFromAllUseCase(
    private val authenticationDelegate: AuthenticationDelegate
) : LogoutFromAllUseCase {
    /**
     * Forwards the argument unchanged; this class adds no checks of its own.
     */
    override fun logoutFromAll(exceptEmail: String) {
        authenticationDelegate.requestLogoutFromAll(exceptEmail)
    }
}
