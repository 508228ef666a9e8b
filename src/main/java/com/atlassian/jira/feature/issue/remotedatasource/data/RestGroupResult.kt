package com.atlassian.jira.feature.issue.remotedatasource.data

/**
 * The groups a group picker search found.
 */
data class RestGroupResult(
    val total: Int = 0,
    val groups: List<RestGroup> = emptyList()
)

/**
 * A group as the group picker resource gives it.
 */
data class RestGroup(
    val name: String,
    val groupId: String? = null
)
