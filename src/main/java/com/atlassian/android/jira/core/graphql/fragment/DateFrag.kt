/*
 * Holds one date in four optional forms, each possibly absent.
 */
package com.atlassian.android.jira.core.graphql.fragment

public data class DateFrag(
  public val iso8601: String?,
  public val jira: String?,
  public val friendly: String?,
  public val epochMillis: Long?
)
