/*
 * Holds a navigation entry's id, display name and issue count.
 */
package com.atlassian.android.jira.core.features.project.data

data class NavItem(
    val id: Long,
    val name: String,
    val issueCount: Long
)
