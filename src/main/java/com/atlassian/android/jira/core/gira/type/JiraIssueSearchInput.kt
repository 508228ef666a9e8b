package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

/**
 * The fields used for a search against all issues.
 *
 * @param jql The jql string to filter issues by.
 * @param filterId The id of the filter to use to retrieve issues matching the filter.
 * @param customInput The input for a custom search against issues.
 * @param childIssuesInput The input for a child issue search.
 */
data class JiraIssueSearchInput(
  val jql: Optional<String?> = Optional.Absent,
  val filterId: Optional<String?> = Optional.Absent,
  val customInput: Optional<JiraIssueSearchCustomInput?> = Optional.Absent,
  val childIssuesInput: Optional<JiraIssueSearchChildIssuesInput?> = Optional.Absent,
)
