package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 *  Roadmap item status represents a statuses of an initiative, epic or version on a roadmap.
 */
class RoadmapItemStatus {
  companion object {
    /**
     * Descriptor for the status object type; the name must match the schema exactly.
     */
    val type: ObjectType = ObjectType.Builder("RoadmapItemStatus").build()
  }
}
