/*
 * Carries the single required issue id for a parent field.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraParentFieldInput(
  val issueId: String,
)
