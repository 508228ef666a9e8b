/*
 * Reads and writes RoadmapChildIssuePlanningMode as a plain JSON string. The reader consumes one
 * string token and resolves it through safeValueOf, and the writer outputs rawValue, so round
 * trips keep the text.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.RoadmapChildIssuePlanningMode

object RoadmapChildIssuePlanningMode_ResponseAdapter : Adapter<RoadmapChildIssuePlanningMode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RoadmapChildIssuePlanningMode {
    // A null from nextString is rejected by !! with a NullPointerException rather than looked up.
    val rawValue = reader.nextString()!!
    return RoadmapChildIssuePlanningMode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RoadmapChildIssuePlanningMode,
  ) {
    writer.value(value.rawValue)
  }
}
