/*
 * Sort field name and direction, kept together in one JSON column.
 */
package com.atlassian.android.jira.core.features.dashboards.local

data class DbSortBy(
  val field: String,
  val direction: OrderDirection
)
