/*
 * Converts IncidentActivityActorType between a JSON string and the Kotlin type: fromJson reads the
 * string and resolves it through IncidentActivityActorType.safeValueOf, while toJson writes the
 * rawValue the constant carries.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.IncidentActivityActorType

object IncidentActivityActorType_ResponseAdapter : Adapter<IncidentActivityActorType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IncidentActivityActorType {
    // A null string fails the !! assertion with NullPointerException.
    val rawValue = reader.nextString()!!
    return IncidentActivityActorType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IncidentActivityActorType,
  ) {
    writer.value(value.rawValue)
  }
}
