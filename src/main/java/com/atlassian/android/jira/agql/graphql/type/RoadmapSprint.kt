package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A roadmap sprint represents the abstracted model of a sprint in a roadmap
 */
class RoadmapSprint {
  companion object {
    /**
     * Schema descriptor; the name must match the sprint type name in the schema.
     */
    val type: ObjectType = ObjectType.Builder("RoadmapSprint").build()
  }
}
