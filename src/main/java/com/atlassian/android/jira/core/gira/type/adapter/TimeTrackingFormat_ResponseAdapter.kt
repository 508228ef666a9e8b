/*
 * Reads a TimeTrackingFormat enum from one JSON string by passing it to
 * TimeTrackingFormat.safeValueOf, and writes a value back as its rawValue string.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.TimeTrackingFormat

object TimeTrackingFormat_ResponseAdapter : Adapter<TimeTrackingFormat> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeTrackingFormat {
    // The !! throws on a JSON null, so a field that may be null must use this adapter through
    // nullable().
    val rawValue = reader.nextString()!!
    return TimeTrackingFormat.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TimeTrackingFormat,
  ) {
    writer.value(value.rawValue)
  }
}
