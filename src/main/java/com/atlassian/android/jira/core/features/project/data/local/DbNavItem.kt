/*
 * Holds an item's id and name together with a Long issueCount.
 */
package com.atlassian.android.jira.core.features.project.data.local

data class DbNavItem(
    val id: Long,
    val name: String,
    val issueCount: Long
)
