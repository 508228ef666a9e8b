package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

/**
 * The custom input for searching for issues.
 *
 * @param jiraSoftwareInput The Jira Software search input.
 */
data class JiraIssueSearchCustomInput(
  val jiraSoftwareInput: Optional<JiraSoftwareIssueSearchCustomInput?> = Optional.Absent,
)
