package com.atlassian.jira.feature.push.notification.impl.di

import com.atlassian.jira.feature.push.notification.impl.request.permission.RequestNotificationPermissionTrackerImpl
import com.atlassian.jira.feature.push.notification.request.permission.analytics.RequestNotificationPermissionTracker
import dagger.Binds
import dagger.Module

/**
 * Push notifications in a signed-in account's graph.
 */
@Module
abstract class PushNotificationAuthenticatedModule {

    @Binds
    abstract fun bindRequestNotificationPermissionTracker(
        impl: RequestNotificationPermissionTrackerImpl
    ): RequestNotificationPermissionTracker
}
