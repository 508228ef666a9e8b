package com.atlassian.mobilekit.module.authentication.repository.passwordreset

import javax.inject.Qualifier

/**
 * Selects the login flow that handles a password reset link ([ProcessPasswordResetFlowRepository]).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ProcessPasswordResetFlowRepo
