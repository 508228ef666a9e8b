/*
 * Converts BoardLocationType to and from its JSON string form. Reading goes through safeValueOf,
 * and writing emits the raw schema string from rawValue().
 */
package com.atlassian.android.jira.core.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.graphql.type.BoardLocationType

object BoardLocationType_ResponseAdapter : Adapter<BoardLocationType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoardLocationType {
    // If nextString yields null, the !! throws a NullPointerException rather than passing null to
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return BoardLocationType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BoardLocationType,
  ) {
    // Here the raw string comes from a rawValue() function call, unlike the property used by the
    // other enum adapters.
    writer.value(value.rawValue())
  }
}
