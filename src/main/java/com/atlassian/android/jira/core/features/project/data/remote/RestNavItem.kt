/*
 * A queue entry with its issue count, converted into NavItem.
 */
package com.atlassian.android.jira.core.features.project.data.remote

data class RestNavItem(
    val id: Long,
    val name: String,
    val issueCount: Long
)
