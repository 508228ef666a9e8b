/*
 * Declares how callers obtain a LogoutUseCase instance.
 */
package com.atlassian.android.jira.core.features.profile

interface ProfileUseCasesFactory {

  fun logoutUseCase(): LogoutUseCase
}
