/*
 * Binds four push-notification interfaces to their implementations for the graph of a signed-in
 * account: the permission request's tracker, use case and provider, and the smart replies use
 * case. Each @Binds only aliases the interface to the concrete class. Each implementation must
 * therefore be buildable by this graph on its own, through an @Inject constructor or another
 * binding.
 */
package com.atlassian.jira.feature.push.notification.impl.di

import com.atlassian.jira.feature.push.notification.impl.request.permission.RequestNotificationPermissionProviderImpl
import com.atlassian.jira.feature.push.notification.impl.request.permission.RequestNotificationPermissionTrackerImpl
import com.atlassian.jira.feature.push.notification.impl.request.permission.RequestNotificationPermissionUseCaseImpl
import com.atlassian.jira.feature.push.notification.request.permission.analytics.RequestNotificationPermissionTracker
import com.atlassian.jira.feature.push.notification.request.permission.domain.RequestNotificationPermissionUseCase
import com.atlassian.jira.feature.push.notification.request.permission.presentation.RequestNotificationPermissionProvider
import com.atlassian.jira.feature.push.notification.impl.smartexperiences.domain.NotificationSmartRepliesUseCaseImpl
import com.atlassian.jira.feature.push.notification.smartexperiences.domain.NotificationSmartRepliesUseCase
import dagger.Binds
import dagger.Module

/**
 * Push notifications in a signed-in account's graph.
 */
@Module
abstract class PushNotificationAuthenticatedModule {

    /**
     * These binds carry no scope, so whether one tracker is shared across requests is decided by
     * the scope of RequestNotificationPermissionTrackerImpl itself.
     */
    @Binds
    abstract fun bindRequestNotificationPermissionTracker(
        impl: RequestNotificationPermissionTrackerImpl
    ): RequestNotificationPermissionTracker

    @Binds
    abstract fun bindRequestNotificationPermissionUseCase(
        impl: RequestNotificationPermissionUseCaseImpl
    ): RequestNotificationPermissionUseCase

    @Binds
    abstract fun bindRequestNotificationPermissionProvider(
        impl: RequestNotificationPermissionProviderImpl
    ): RequestNotificationPermissionProvider

    @Binds
    abstract fun bindNotificationSmartRepliesUseCase(
        impl: NotificationSmartRepliesUseCaseImpl
    ): NotificationSmartRepliesUseCase
}
