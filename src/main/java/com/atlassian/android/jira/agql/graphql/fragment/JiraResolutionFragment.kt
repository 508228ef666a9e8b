/*
 * Holds a resolution; only resolutionId is required non-null.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class JiraResolutionFragment(
  val resolutionId: String,
  val name: String?,
  val description: String?
)
