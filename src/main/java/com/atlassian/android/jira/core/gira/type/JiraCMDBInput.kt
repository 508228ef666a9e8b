package com.atlassian.android.jira.core.gira.type

/**
 * CMDB object input
 */
data class JiraCMDBInput(
  val cmdbObjectGlobalId: String,
)
