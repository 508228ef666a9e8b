package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An edge in a connection to [RoadmapItem] for pagination.
 */
class RoadmapItemEdge {
  companion object {
    /**
     * Schema descriptor; the name must equal the edge type name in the schema.
     */
    val type: ObjectType = ObjectType.Builder("RoadmapItemEdge").build()
  }
}
