/*
 * Time tracking values, each held both as a string and as a nullable count of seconds, all
 * optional.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class TimeTrackingFrag(
  val originalEstimate: String?,
  val remainingEstimate: String?,
  val timeSpent: String?,
  val originalEstimateSeconds: Long?,
  val remainingEstimateSeconds: Long?,
  val timeSpentSeconds: Long?
)
