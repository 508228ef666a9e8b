/*
 * Cached link types with their fetch time, selected index and direction. The -1 defaults mean
 * never fetched and nothing selected.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinkType

data class IssueLinkTypes(
    val lastFetched: Long = -1L,
    val selected: Int = -1,
    val direction: Direction = Direction.Outward,
    val items: List<IssueLinkType> = emptyList(),
    val isLoading: Boolean = false
)
