/*
 * Describes an issue table query, selected by filter id or JQL, with optional field keys and
 * sorting.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

data class InputIssueTableParams(
  val filterId: Optional<kotlin.Long?> = Optional.Absent,
  val jql: Optional<String?> = Optional.Absent,
  val fieldKeys: Optional<List<String>?> = Optional.Absent,
  val sortField: Optional<String?> = Optional.Absent,
  val sortDirection: Optional<OrderDirection?> = Optional.Absent
)
