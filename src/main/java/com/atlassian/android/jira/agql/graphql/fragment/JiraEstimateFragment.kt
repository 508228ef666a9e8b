/*
 * Wraps one optional Long estimate, which is null when no value is set.
 */
package com.atlassian.android.jira.agql.graphql.fragment

public data class JiraEstimateFragment(
  /**
   * Time in seconds.
   */
  public val timeInSeconds: Long?
)
