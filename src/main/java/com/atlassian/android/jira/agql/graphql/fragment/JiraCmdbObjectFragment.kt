/*
 * Holds four optional string fields, each of which may be null.
 */
package com.atlassian.android.jira.agql.graphql.fragment

public data class JiraCmdbObjectFragment(
  public val objectGlobalId: String?,
  public val workspaceId: String?,
  public val objectId: String?,
  public val label: String?
)
