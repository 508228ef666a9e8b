/*
 * Reads a VisibilityType from one JSON string through VisibilityType.safeValueOf, and serializes a
 * value as its rawValue, so reading and writing use the same string.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.VisibilityType

object VisibilityType_ResponseAdapter : Adapter<VisibilityType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisibilityType {
    // The !! rejects a JSON null with an exception, so nullable fields need nullable() around this
    // adapter.
    val rawValue = reader.nextString()!!
    return VisibilityType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VisibilityType,
  ) {
    writer.value(value.rawValue)
  }
}
