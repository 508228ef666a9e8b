/*
 * Holds a duration as optional milliseconds and optional display text.
 */
package com.atlassian.android.jira.core.graphql.fragment

public data class DurationFrag(
  public val millis: Long?,
  public val friendly: String?
)
