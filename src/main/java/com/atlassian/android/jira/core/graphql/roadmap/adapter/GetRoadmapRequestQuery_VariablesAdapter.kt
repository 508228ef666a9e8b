/*
 * Serializes the variables of a GetRoadmapRequestQuery into JSON by writing a single boardId entry
 * as a Long. Reading the variables back is not supported.
 */
package com.atlassian.android.jira.core.graphql.roadmap.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.graphql.roadmap.GetRoadmapRequestQuery

object GetRoadmapRequestQuery_VariablesAdapter : Adapter<GetRoadmapRequestQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRoadmapRequestQuery {
    // Any call fails at once with an IllegalStateException, so this adapter can only write.
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRoadmapRequestQuery) {
    writer.name("boardId")
    LongAdapter.toJson(writer, customScalarAdapters, value.boardId)
  }
}
