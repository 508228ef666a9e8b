/*
 * Holds two-dimensional statistics input: a filter, x and y stat types, a row count and sorting.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent omits a field, while Optional.Present(null) sends an explicit null.
 */
data class InputTwoDimensionalStatsParams(
  val filterId: Optional<kotlin.Long?> = Optional.Absent,
  val xStatType: Optional<String?> = Optional.Absent,
  val yStatType: Optional<String?> = Optional.Absent,
  val numberToShow: Optional<Int?> = Optional.Absent,
  val statisticSortBy: Optional<StatisticsSortBy?> = Optional.Absent,
  val sortDirection: Optional<OrderDirection?> = Optional.Absent
)
