/*
 * Callbacks the projects screen uses to open project settings, the settings overview or project
 * creation, and to show load-more retry.
 */
package com.atlassian.android.jira.core.features.project.presentation

import com.atlassian.android.jira.core.features.project.data.ProjectInfo

interface Delegate {
    fun openProjectSettings(projectInfo: ProjectInfo)
    fun openProjectSettingsOverview(projectInfo: ProjectInfo)
    fun openCreateProject(forcedOnboarding: Boolean)
    fun showLoadMoreRetry()
}
