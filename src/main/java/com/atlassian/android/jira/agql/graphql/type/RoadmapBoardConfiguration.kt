package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Roadmap specific configuration, which is extra on top of board configuration
 */
public class RoadmapBoardConfiguration {
  public companion object {
    /**
     * Holds only the schema type name; no interfaces are declared for it.
     */
    public val type: ObjectType = ObjectType.Builder(name = "RoadmapBoardConfiguration").build()
  }
}
