/*
 * Key and name tied to an issue table id; id defaults to zero.
 */
package com.atlassian.android.jira.core.features.dashboards.local

data class DbField(
  val id: Int = 0,
  val key: String,
  val name: String,
  val issueTableId: String
)
