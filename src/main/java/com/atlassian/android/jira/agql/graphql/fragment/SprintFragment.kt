/*
 * Holds one sprint's details from a response. Only sprintState is non-nullable, so every other
 * field may be null.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.atlassian.android.jira.agql.graphql.type.SprintState

public data class SprintFragment(
  public val id: String?,
  public val name: String?,
  public val sprintState: SprintState,
  public val goal: String?,
  public val startDate: String?,
  public val endDate: String?,
  public val daysRemaining: Int?,
)
