/*
 * Immutable value holding an issue's key, summary and numeric estimate.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class IssueListFragment(
  val issueKey: String,
  val issueSummary: String,
  val estimate: Double,
)
