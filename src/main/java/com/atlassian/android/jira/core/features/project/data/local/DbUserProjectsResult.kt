package com.atlassian.android.jira.core.features.project.data.local

/**
 * Data model for all user's projects
 */
data class DbUserProjectsResult(
    val isLast: Boolean,
    val maxResults: Int,
    val nextPage: String? = null,
    val self: String,
    val startAt: Int,
    val total: Int,
    val values: List<DbUserProject>
)
