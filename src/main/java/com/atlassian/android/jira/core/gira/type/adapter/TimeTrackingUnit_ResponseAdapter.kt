/*
 * Reads a TimeTrackingUnit from one JSON string through TimeTrackingUnit.safeValueOf, and writes a
 * value out as its rawValue, so reading and writing use the same string.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.TimeTrackingUnit

object TimeTrackingUnit_ResponseAdapter : Adapter<TimeTrackingUnit> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeTrackingUnit {
    // A JSON null here throws at the !!, so optional fields must reach this adapter through
    // nullable().
    val rawValue = reader.nextString()!!
    return TimeTrackingUnit.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TimeTrackingUnit,
  ) {
    writer.value(value.rawValue)
  }
}
