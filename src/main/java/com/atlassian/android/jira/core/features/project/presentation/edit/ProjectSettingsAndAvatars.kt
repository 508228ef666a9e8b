/*
 * Pairs a project's settings with its avatars so both travel as one value.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

import com.atlassian.android.jira.core.features.project.data.ProjectAvatars
import com.atlassian.android.jira.core.features.project.data.ProjectSettings

data class ProjectSettingsAndAvatars(
    val projectSettings: ProjectSettings,
    val projectAvatars: ProjectAvatars
)
