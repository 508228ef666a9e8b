/*
 * Holds the Apollo object type descriptor for RoadmapItemStatusCategory, built from its name
 * alone.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class RoadmapItemStatusCategory {
  companion object {
    val type: ObjectType = ObjectType.Builder("RoadmapItemStatusCategory").build()
  }
}
