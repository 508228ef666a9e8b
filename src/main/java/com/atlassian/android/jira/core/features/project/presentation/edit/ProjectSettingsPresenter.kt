package com.atlassian.android.jira.core.features.project.presentation.edit

import com.atlassian.android.jira.core.features.project.data.ProjectUpdateRequest

private const val AVATAR_ID_QUERY_PARAM = "avatarId"

/**
 * Every name and key set in the request must be non-blank and differ from the current value. Null
 * fields pass, and so does an empty list.
 */
internal fun ProjectUpdateRequest.containsValidUpdate(projectSettings: List<ProjectSettingsLineItem>): Boolean {
    return projectSettings.map {
        when (it) {
            is ProjectSettingsLineItem.ProjectName -> name?.isNotBlankAndNotEqual(it.name) ?: true
            is ProjectSettingsLineItem.ProjectKey -> key?.isNotBlankAndNotEqual(it.key) ?: true
            else -> true
        }
    }.all { it }
}


private fun String.isNotBlankAndNotEqual(otherString: String): Boolean {
    return this != otherString && !isBlank()
}
