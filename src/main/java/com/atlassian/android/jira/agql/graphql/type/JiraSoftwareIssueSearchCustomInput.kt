/*
 * Search input with a required jiraEntityId; context and additionalJql default to Absent and are
 * omitted unless given.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.Optional

data class JiraSoftwareIssueSearchCustomInput(
  val jiraEntityId: String,
  val context: Optional<JiraSoftwareIssueSearchCustomInputContext?> = Optional.Absent,
  val additionalJql: Optional<String?> = Optional.Absent
)
