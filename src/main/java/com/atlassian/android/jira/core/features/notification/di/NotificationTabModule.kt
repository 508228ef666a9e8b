package com.atlassian.android.jira.core.features.notification.di

import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationTabFragment

abstract class NotificationTabModule {
    /**
     * Exposes NotificationTabFragment so it can receive injected dependencies.
     */
    abstract fun getNotificationTabFragment(): NotificationTabFragment
}
