/*
 * Input naming a security level by its required, non-optional ID string.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraSecurityLevelInput(
  val securityLevelId: kotlin.String
)
