package com.atlassian.jira.feature.profile

/**
 * A group the signed-in user belongs to.
 */
data class Group(
    val name: String,
)
