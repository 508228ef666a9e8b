/*
 * Describes a priority: a required id plus nullable name, icon URL and color.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class JiraPriorityFragment(
    val priorityId: String,
    val name: String?,
    val iconUrl: String?,
    val color: String?
)
