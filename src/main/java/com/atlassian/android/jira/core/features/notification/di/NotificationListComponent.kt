package com.atlassian.android.jira.core.features.notification.di

import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter

interface NotificationListComponent {

    /**
     * Member injection: the presenter is created elsewhere, then filled here.
     */
    fun inject(presenter: NotificationListPresenter)

    interface Builder {
        fun build(): NotificationListComponent
    }
}
