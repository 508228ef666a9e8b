package com.atlassian.android.jira.core.gira.type

/**
 * Represents the resolution field on which the issue is filtered on.
 *
 * @param resolutionId Id of the resolution.
 */
data class JiraResolutionInput(
  val resolutionId: String
)
