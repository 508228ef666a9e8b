/*
 * Maps RoadmapSprintState to and from JSON strings. fromJson reads one string token and resolves
 * it with safeValueOf, and toJson writes the value's rawValue back.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.RoadmapSprintState

object RoadmapSprintState_ResponseAdapter : Adapter<RoadmapSprintState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RoadmapSprintState {
    // If nextString returns null, the !! throws a NullPointerException and no lookup is made.
    val rawValue = reader.nextString()!!
    return RoadmapSprintState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RoadmapSprintState,
  ) {
    writer.value(value.rawValue)
  }
}
