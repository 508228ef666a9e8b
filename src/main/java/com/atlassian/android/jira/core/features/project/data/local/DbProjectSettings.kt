/*
 * Holds a project's name, key, avatar URL and a non-null DateTime timestamp.
 */
package com.atlassian.android.jira.core.features.project.data.local

import org.joda.time.DateTime

data class DbProjectSettings(
    val name: String,
    val key: String,
    val avatarUrl: String,
    val timeStamp: DateTime
)
