/*
 * Converts IncidentActivityType to and from JSON: fromJson resolves the string it reads with
 * IncidentActivityType.safeValueOf, and toJson writes the constant's rawValue.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.IncidentActivityType

object IncidentActivityType_ResponseAdapter : Adapter<IncidentActivityType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IncidentActivityType {
    // The !! assertion throws NullPointerException when the reader yields null.
    val rawValue = reader.nextString()!!
    return IncidentActivityType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IncidentActivityType,
  ) {
    writer.value(value.rawValue)
  }
}
