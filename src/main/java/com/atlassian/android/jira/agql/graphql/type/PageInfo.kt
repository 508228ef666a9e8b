package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The page information for a Relay page connection.
 */
public class PageInfo {
  public companion object {
    /**
     * Describes the Relay paging metadata type by name only.
     */
    public val type: ObjectType = ObjectType.Builder(name = "PageInfo").build()
  }
}
