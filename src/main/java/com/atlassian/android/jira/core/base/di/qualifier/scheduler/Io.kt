package com.atlassian.android.jira.core.base.di.qualifier.scheduler

import javax.inject.Qualifier

/**
 * Use the [Scheduler] annotation instead.
 */
@Deprecated("")
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Io
