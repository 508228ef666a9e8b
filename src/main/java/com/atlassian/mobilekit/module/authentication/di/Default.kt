package com.atlassian.mobilekit.module.authentication.di

import javax.inject.Qualifier

/**
 * Marks the built-in implementation of a binding that another implementation may replace or fall
 * back to.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Default
