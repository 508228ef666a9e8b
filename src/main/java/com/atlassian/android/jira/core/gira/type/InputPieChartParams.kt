/*
 * Holds pie chart input: statType is required, and projectId and filterId are sent only when
 * given.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

data class InputPieChartParams(
  val statType: String,
  val projectId: Optional<kotlin.Long?> = Optional.Absent,
  val filterId: Optional<kotlin.Long?> = Optional.Absent
)
