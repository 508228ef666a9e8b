/*
 * Pairs a filter subject with an operator and the values it tests.
 */
package com.atlassian.android.jira.core.gira.type

data class InputFeedFilterParams(
  val subject: String,
  val operator: FeedFilterOperator,
  val values: List<String>
)
