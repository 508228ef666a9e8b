package com.atlassian.android.jira.core.base.di.qualifier

/**
 * Kept at runtime, so reflection can still read this annotation.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Debounce
