package com.atlassian.android.jira.core.features.project.di

import com.atlassian.android.jira.core.features.project.presentation.edit.DefaultGetProjectSettingsAndAvatars
import com.atlassian.android.jira.core.features.project.presentation.edit.DefaultUpdateProjectSettings
import com.atlassian.android.jira.core.features.project.presentation.edit.GetProjectSettingsAndAvatars
import com.atlassian.android.jira.core.features.project.presentation.edit.UpdateProjectSettings
import dagger.Binds
import dagger.Module

/**
 * Binds the project settings use-case interfaces to their Default implementations.
 */
@Module
abstract class ProjectSettingsDomainModule {
    @Binds
    abstract fun bindUpdateProjectSettings(instance: DefaultUpdateProjectSettings): UpdateProjectSettings

    @Binds
    abstract fun bindGetProjectSettingsAndAvatars(instance: DefaultGetProjectSettingsAndAvatars): GetProjectSettingsAndAvatars
}
