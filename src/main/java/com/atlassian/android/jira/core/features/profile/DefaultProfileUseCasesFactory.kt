/*
 * Creates profile use cases from one shared authentication delegate; every logoutUseCase call
 * builds a new DefaultLogoutUseCase.
 */
package com.atlassian.android.jira.core.features.profile

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate

class DefaultProfileUseCasesFactory(
    private val authenticationDelegate: AuthenticationDelegate
) : ProfileUseCasesFactory {
    override fun logoutUseCase(): LogoutUseCase = DefaultLogoutUseCase(authenticationDelegate)
}
