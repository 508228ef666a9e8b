package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Represents a health check in a Roadmap
 */
public class RoadmapHealthCheck {
  public companion object {
    /**
     * Holds only the schema type name; no interfaces are declared for it.
     */
    public val type: ObjectType = ObjectType.Builder(name = "RoadmapHealthCheck").build()
  }
}
