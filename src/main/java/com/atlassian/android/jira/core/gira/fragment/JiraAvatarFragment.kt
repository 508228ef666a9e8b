/*
 * Holds four optional avatar strings, one for each size.
 */
package com.atlassian.android.jira.core.gira.fragment

public data class JiraAvatarFragment(
  public val xsmall: String?,
  public val small: String?,
  public val medium: String?,
  public val large: String?
)
