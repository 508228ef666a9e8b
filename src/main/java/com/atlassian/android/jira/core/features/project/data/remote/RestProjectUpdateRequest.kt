/*
 * Holds a project's new name, key and avatar id, each of them nullable.
 */
package com.atlassian.android.jira.core.features.project.data.remote

data class RestProjectUpdateRequest(
    val name: String?,
    val key: String?,
    val avatarId: String?
)
