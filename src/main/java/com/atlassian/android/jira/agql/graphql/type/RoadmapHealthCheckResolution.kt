/*
 * Builds, once per class load, the Apollo object type descriptor named
 * RoadmapHealthCheckResolution.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class RoadmapHealthCheckResolution {
  companion object {
    val type: ObjectType = ObjectType.Builder("RoadmapHealthCheckResolution").build()
  }
}
