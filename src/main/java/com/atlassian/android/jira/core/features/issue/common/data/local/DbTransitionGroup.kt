/*
 * Holds a stored transition group's issue and transition IDs, name and order value.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

data class DbTransitionGroup(
    val issueId: Long,
    val transitionId: Long,
    val name: String,
    val groupOrder: Long
)
