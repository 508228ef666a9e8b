/*
 * Holds an item type's id, optional icon URL and name, and subtask flag.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class TimelineItemTypeFragment(
    val id: String,
    val iconUrl: String?,
    val name: String?,
    val subtask: Boolean
)
