/*
 * Whether the existing links list is collapsed, which it is by default, and the state of each link
 * in it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

data class IssueLinksDisplayState(
    val isCollapsed: Boolean = true,
    val items: List<IssueLinkState> = emptyList()
)
