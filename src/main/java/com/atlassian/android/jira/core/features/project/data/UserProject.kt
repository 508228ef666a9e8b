/*
 * Holds one project's identity, avatars, type, privacy, permissions and favourite flag as a plain
 * value.
 */
package com.atlassian.android.jira.core.features.project.data

data class UserProject(
    val avatarUrls: AvatarUrls,
    val id: String,
    val isPrivate: Boolean,
    val key: String,
    val name: String,
    val projectTypeKey: String,
    val simplified: Boolean,
    val permissions: Permissions,
    val favourite: Boolean
)
