/*
 * Paging state; endCursor may be null and is kept as JSON.
 */
package com.atlassian.android.jira.core.features.dashboards.local

data class DbPageInfo(
  val endCursor: String?,
  val hasNextPage: Boolean
)
