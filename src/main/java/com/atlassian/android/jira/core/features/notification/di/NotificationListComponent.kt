package com.atlassian.android.jira.core.features.notification.di

import com.atlassian.android.jira.core.features.issue.editor.JiraEditorComponent
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationItemView
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter
import dagger.Subcomponent
import javax.inject.Provider

@Subcomponent(modules = [NotificationListModule::class])
interface NotificationListComponent {

    /**
     * Member injection: the presenter is created elsewhere, then filled here.
     */
    fun inject(presenter: NotificationListPresenter)

    /**
     * The list's rows are built by its adapter, then filled here.
     */
    fun inject(view: NotificationItemView)

    /**
     * The editor's component, which the list's rows are made in.
     */
    fun jiraEditorComponentFactory(): Provider<JiraEditorComponent.Factory>

    @Subcomponent.Builder
    interface Builder {
        fun build(): NotificationListComponent
    }
}
