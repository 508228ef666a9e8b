package com.atlassian.android.jira.core.features.project.data.local

/**
 * Data model class that will be stored in the db, describe each project
 */
data class DbUserProject(
    val avatarUrls: DbAvatarUrls,
    val id: String,
    val isPrivate: Boolean,
    val key: String,
    val name: String,
    val projectTypeKey: String,
    val simplified: Boolean,
    val permissions: DbPermissions,
    val favourite: Boolean
)
