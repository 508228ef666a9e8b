/*
 * Input for a single-value user picker operation; id stays out of the request unless set.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.Optional

data class JiraSingleSelectUserPickerFieldOperationInput(
  val operation: JiraSingleValueFieldOperations,
  val id: Optional<String?> = Optional.Absent
)
