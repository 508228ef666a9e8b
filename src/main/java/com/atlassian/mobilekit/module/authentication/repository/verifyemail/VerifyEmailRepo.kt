package com.atlassian.mobilekit.module.authentication.repository.verifyemail

import javax.inject.Qualifier

/**
 * Selects the sign-up flow that handles a verify email link ([ProcessVerifyEmailFlowRepository]).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class VerifyEmailRepo
