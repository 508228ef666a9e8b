package com.atlassian.android.jira.core.features.project.data.local

import androidx.room.Embedded
import androidx.room.Entity

/**
 * Data model class that will be stored in the db, describe each project
 */
@Entity(
    tableName = "allprojects",
    primaryKeys = ["key"]
)
data class DbUserProject(
    @Embedded(prefix = "proj")
    val avatarUrls: DbAvatarUrls,
    val id: String,
    val isPrivate: Boolean,
    val key: String,
    val name: String,
    val projectTypeKey: String,
    val simplified: Boolean,
    @Embedded(prefix = "proj")
    val permissions: DbPermissions,
    val favourite: Boolean
)
