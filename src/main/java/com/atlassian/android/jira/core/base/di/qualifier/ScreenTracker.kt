package com.atlassian.android.jira.core.base.di.qualifier

/**
 * Runtime retention keeps this annotation readable through reflection at run time.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenTracker()
