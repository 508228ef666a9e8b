package com.atlassian.mobilekit.module.mediaservices.dagger

import javax.inject.Qualifier

/**
 * Marks the application-wide instance (context, file store factory) rather than a screen's.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TopLevelContext
