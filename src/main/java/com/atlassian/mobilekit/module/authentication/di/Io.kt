package com.atlassian.mobilekit.module.authentication.di

import javax.inject.Qualifier

/**
 * Marks the io scheduler or dispatcher that sign-in's classes are given.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Io
