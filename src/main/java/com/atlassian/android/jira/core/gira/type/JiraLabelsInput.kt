/*
 * Label input whose values list and name both default to Absent, so each is left out unless set.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

data class JiraLabelsInput(
  val values: Optional<List<String>?> = Optional.Absent,
  val name: Optional<String?> = Optional.Absent
)
