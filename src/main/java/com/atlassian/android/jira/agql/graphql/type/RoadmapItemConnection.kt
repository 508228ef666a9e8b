package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * RoadmapItemConnection models a connection to [RoadmapItem] for pagination.
 */
class RoadmapItemConnection {
  companion object {
    /**
     * Schema descriptor; the name must equal the connection type name in the schema.
     */
    val type: ObjectType = ObjectType.Builder("RoadmapItemConnection").build()
  }
}
