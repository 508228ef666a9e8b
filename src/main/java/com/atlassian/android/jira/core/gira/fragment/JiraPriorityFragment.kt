/*
 * Holds a priority's fields, and only priorityId is non-null.
 */
package com.atlassian.android.jira.core.gira.fragment

data class JiraPriorityFragment(
  val priorityId: String,
  val name: String?,
  val iconUrl: Any?,
  val color: String?
)
