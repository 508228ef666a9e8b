/*
 * Holds an entity id with optional context and extra JQL, both Absent unless set.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

data class JiraSoftwareIssueSearchCustomInput(
  val jiraEntityId: String,
  val context: Optional<JiraSoftwareIssueSearchCustomInputContext?> = Optional.Absent,
  val additionalJql: Optional<String?> = Optional.Absent
)
