/*
 * Input with a required operation and a datetime that defaults to Optional.Absent, so it is left
 * out unless set.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.Optional

data class JiraDateTimeFieldOperationInput(
  val operation: JiraSingleValueFieldOperations,
  val datetime: Optional<String?> = Optional.Absent,
)
