/*
 * Holds a project's system avatars and custom avatars as two separate lists, together with one
 * DateTime timestamp.
 */
package com.atlassian.android.jira.core.features.project.data.local

import org.joda.time.DateTime

data class DbProjectAvatars(
    val system: List<DbProjectAvatar>,
    val custom: List<DbProjectAvatar>,
    val timestamp: DateTime
)
