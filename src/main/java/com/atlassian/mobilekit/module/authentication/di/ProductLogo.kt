package com.atlassian.mobilekit.module.authentication.di

import javax.inject.Qualifier

/**
 * Marks the drawable resource id of the product logo that the sign-in screens show.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductLogo
