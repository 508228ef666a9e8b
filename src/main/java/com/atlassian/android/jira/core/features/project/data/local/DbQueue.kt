package com.atlassian.android.jira.core.features.project.data.local

/**
 * Represents a JIRA Queue
 */
data class DbQueue(
    val id: Long,
    val name: String,
    val jql: String,
    val fields: List<String>,
    val issueCount: Long?
)
