/*
 * Maps four project settings and project look-up interfaces to their default implementations, so
 * injecting any of these interfaces yields the matching Default class.
 */
package com.atlassian.android.jira.core.features.project.di

import com.atlassian.android.jira.core.features.project.presentation.edit.DefaultGetProjectSettingsAndAvatars
import com.atlassian.android.jira.core.features.project.presentation.edit.DefaultUpdateProjectSettings
import com.atlassian.android.jira.core.features.project.presentation.edit.GetProjectSettingsAndAvatars
import com.atlassian.android.jira.core.features.project.presentation.edit.UpdateProjectSettings
import dagger.Binds
import dagger.Module
import com.atlassian.jira.feature.project.DefaultGetJiraProjectType
import com.atlassian.jira.feature.project.DefaultGetSprintsForProject
import com.atlassian.jira.feature.project.GetJiraProjectType
import com.atlassian.jira.feature.project.GetSprintsForProject

@Module
abstract class ProjectSettingsDomainModule {
    /**
     * Any request for UpdateProjectSettings is resolved to DefaultUpdateProjectSettings.
     */
    @Binds
    abstract fun bindUpdateProjectSettings(instance: DefaultUpdateProjectSettings): UpdateProjectSettings

    /**
     * Loading settings together with avatars goes through DefaultGetProjectSettingsAndAvatars.
     */
    @Binds
    abstract fun bindGetProjectSettingsAndAvatars(instance: DefaultGetProjectSettingsAndAvatars): GetProjectSettingsAndAvatars

    /**
     * The project's type and sprint look-ups, which the issue fields' pickers ask for.
     */
    @Binds
    abstract fun bindGetJiraProjectType(instance: DefaultGetJiraProjectType): GetJiraProjectType

    /**
     * No binding here carries a scope annotation, so whether an instance is reused depends on the
     * implementation class.
     */
    @Binds
    abstract fun bindGetSprintsForProject(instance: DefaultGetSprintsForProject): GetSprintsForProject
}
