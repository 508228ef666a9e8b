package com.atlassian.android.jira.core.gira.type

/**
 * CMDB field input
 */
data class JiraCMDBFieldInput(
  val fieldId: String,
  val cmdbObjects: List<JiraCMDBInput>,
)
