/*
 * Carries one required name string; data-class equality and hashing compare only that name.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraColorInput(
  val name: String,
)
