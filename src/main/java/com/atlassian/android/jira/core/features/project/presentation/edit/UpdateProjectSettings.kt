/*
 * Contract for sending a partial project update by numeric id; the presenter treats the emitted
 * settings as the new server-confirmed values.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

import com.atlassian.android.jira.core.features.project.data.ProjectSettings
import com.atlassian.android.jira.core.features.project.data.ProjectUpdateRequest
import rx.Single

interface UpdateProjectSettings {
    fun execute(id: Long, request: ProjectUpdateRequest): Single<ProjectSettings>
}
