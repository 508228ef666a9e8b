package com.atlassian.android.jira.core.di.authenticated

import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Marks the generic notifications service client binding.
 */
@Retention(RUNTIME)
annotation class GenericNotificationsClient
