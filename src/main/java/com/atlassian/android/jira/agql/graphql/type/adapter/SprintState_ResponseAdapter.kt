/*
 * Apollo adapter for SprintState: a JSON string is read and resolved through
 * SprintState.safeValueOf, and a SprintState is written as its rawValue string.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.SprintState

object SprintState_ResponseAdapter : Adapter<SprintState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SprintState {
    val rawValue = reader.nextString()!!
    return SprintState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SprintState,
  ) {
    // Only rawValue is written, so nothing else on the value reaches the JSON.
    writer.value(value.rawValue)
  }
}
