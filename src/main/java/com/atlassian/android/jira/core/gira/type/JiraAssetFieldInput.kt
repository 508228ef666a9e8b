package com.atlassian.android.jira.core.gira.type

/**
 * Set the asset for the field with the specified field ID
 */
data class JiraAssetFieldInput(
  val fieldId: String,
  val assets: List<JiraAssetInput>
)
