package com.atlassian.mobilekit.module.authentication.consent.impl

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import dagger.MapKey

/** Keys a binding contributed to a map by the identity environment it is for. */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class EnvironmentKey(val value: AuthEnvironment)
