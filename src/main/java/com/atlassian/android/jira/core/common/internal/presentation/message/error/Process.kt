package com.atlassian.android.jira.core.common.internal.presentation.message.error

import javax.inject.Qualifier

/**
 * Qualifies the coroutine scope that lives as long as the process.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Process
