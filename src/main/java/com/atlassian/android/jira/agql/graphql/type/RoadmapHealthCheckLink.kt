package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Url link to go to the resolution path of a health check.
 */
class RoadmapHealthCheckLink {
  companion object {
    /**
     * Descriptor for this GraphQL object type; the name string must match the schema type name
     * exactly.
     */
    val type: ObjectType = ObjectType.Builder("RoadmapHealthCheckLink").build()
  }
}
