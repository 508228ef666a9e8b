package com.atlassian.android.jira.core.gira.type

/**
 * Represents the priority against which the results will be filtered by.
 *
 * @param priorityId The id of priority.
 */
data class JiraPriorityInput(
  val priorityId: String
)
