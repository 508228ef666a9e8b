/*
 * Holds a sprint read from a GraphQL response; only sprintId is non-null, and dates stay plain
 * strings.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.atlassian.android.jira.agql.graphql.type.JiraSprintState

data class JiraSprintFragment(
  val sprintId: String,
  val name: String?,
  val state: JiraSprintState?,
  val boardName: String?,
  val startDate: String?,
  val endDate: String?
)
