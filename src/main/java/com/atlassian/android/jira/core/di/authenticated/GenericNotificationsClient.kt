package com.atlassian.android.jira.core.di.authenticated

import kotlin.annotation.AnnotationRetention.RUNTIME
import javax.inject.Qualifier

/**
 * Marks the generic notifications service client binding.
 */
@Qualifier
@Retention(RUNTIME)
annotation class GenericNotificationsClient
