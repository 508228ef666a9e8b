package com.atlassian.android.jira.core.features.backlog.data.remote

/**
 * Every field is non-null, including color.
 */
data class RestBacklogEpic(
    val id: Long,
    val key: String,
    val name: String,
    val color: RestEpicColor
)
