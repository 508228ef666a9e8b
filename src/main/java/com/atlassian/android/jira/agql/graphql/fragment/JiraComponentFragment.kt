/*
 * Holds a component whose id is always present, while name and description may be null.
 */
package com.atlassian.android.jira.agql.graphql.fragment

public data class JiraComponentFragment(
  public val componentId: String,
  public val name: String?,
  public val description: String?
)
