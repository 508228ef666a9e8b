/*
 * Declares the RoadmapItem object type, also the fragment's type condition name.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class RoadmapItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("RoadmapItem").build()
  }
}
