/*
 * Holds one project's identity, display fields, permissions and flags, along with its boards,
 * categories and an optional access time and timestamp.
 */
package com.atlassian.android.jira.core.features.project.data.local

import org.joda.time.DateTime

/**
 * Boards and categories default to empty lists when omitted, while description, simplified,
 * lastAccessed and timestamp are nullable.
 */
data class DbProjectInfo(
    val id: String,
    val key: String,
    val name: String,
    val avatarUrl: String,
    val projectTypeKey: String,
    val boards: List<DbBoardInfo> = emptyList(),
    val categories: List<DbCategory> = emptyList(),
    val description: String?,
    val canEditSettings: Boolean,
    val simplified: Boolean?,
    val lastAccessed: Long?,
    val timestamp: DateTime?,
    val isPrivate: Boolean,
    val isFavourite: Boolean
)
