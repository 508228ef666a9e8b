package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 *  Model RoadmapProjectConfiguration represents configuration specific to a project that has a [Roadmap].
 */
class RoadmapProjectConfiguration {
  companion object {
    /**
     * Schema descriptor; the name must equal the GraphQL type name exactly.
     */
    val type: ObjectType = ObjectType.Builder("RoadmapProjectConfiguration").build()
  }
}
