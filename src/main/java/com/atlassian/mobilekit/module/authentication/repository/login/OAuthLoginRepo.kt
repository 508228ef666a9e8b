package com.atlassian.mobilekit.module.authentication.repository.login

import javax.inject.Qualifier

/**
 * Selects the login flow that goes straight to the browser sign-in ([OAuthLoginRepository]).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OAuthLoginRepo
