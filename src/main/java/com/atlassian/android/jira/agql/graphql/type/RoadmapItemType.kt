package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Model RoadmapItemType provides representations of the diffirent [RoadmapItem] that can be present on a [Roadmap]
 */
class RoadmapItemType {
  companion object {
    /**
     * Schema descriptor; the name string has to equal the GraphQL type name.
     */
    val type: ObjectType = ObjectType.Builder("RoadmapItemType").build()
  }
}
