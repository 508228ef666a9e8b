package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

/**
 * The issue input for child issues.
 *
 * @param parentIssueKey The issue key of the parent.
 * @param filterByProjectKeys Optional array of project keys to filter child issues by.
 */
data class JiraIssueSearchChildIssuesInput(
  val parentIssueKey: String,
  val filterByProjectKeys: Optional<List<String>?> = Optional.Absent,
)
