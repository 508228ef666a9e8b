package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A roadmap item represents the abstracted model of an item on the [Roadmap] (eg. an 'Issue' in a software DiG will map to an 'RoadmapItem').
 */
class RoadmapItem {
  companion object {
    /**
     * Schema descriptor; the name string has to equal the GraphQL type name.
     */
    val type: ObjectType = ObjectType.Builder("RoadmapItem").build()
  }
}
