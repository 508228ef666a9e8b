package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject

/**
 * Get the currently selected project.
 *
 * Calling this method before assigning a [BasicProject] value with
 * [OnProjectSelectionChanged]::execute() will cause an
 * [IllegalArgumentException]
 */
interface GetCurrentProject {
    /**
     * Never returns null; throws instead when no project has been selected yet.
     */
    fun execute(): BasicProject
}
