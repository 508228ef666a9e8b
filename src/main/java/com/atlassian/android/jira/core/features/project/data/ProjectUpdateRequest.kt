/*
 * Holds an optional project name, key and avatar id, each defaulting to null.
 */
package com.atlassian.android.jira.core.features.project.data

data class ProjectUpdateRequest(
    val name: String? = null,
    val key: String? = null,
    val avatarId: String? = null
)
