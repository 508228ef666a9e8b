/*
 * Estimation settings of a board, whose field supplies the id used to read issue estimates.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

data class RestEstimationConfig(
  val type: String,
  val field: RestEstimationField?
)
