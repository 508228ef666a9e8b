/*
 * Converts SwimlaneStrategy between Kotlin and its JSON string for Apollo; fromJson hands the raw
 * string to safeValueOf, and toJson writes rawValue.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.SwimlaneStrategy

object SwimlaneStrategy_ResponseAdapter : Adapter<SwimlaneStrategy> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SwimlaneStrategy {
    // Reading needs a string token; a JSON null fails at the !! with an exception.
    val rawValue = reader.nextString()!!
    return SwimlaneStrategy.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SwimlaneStrategy,
  ) {
    writer.value(value.rawValue)
  }
}
