package com.atlassian.android.jira.core.features.notification.di

import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListFragment

abstract class NotificationTabChildFragmentModule {

    /**
     * Exposes NotificationListFragment as a child fragment that receives injection.
     */
    abstract fun getNotificationListFragment(): NotificationListFragment
}
