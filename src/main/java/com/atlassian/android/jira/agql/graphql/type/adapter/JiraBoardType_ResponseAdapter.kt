/*
 * Converts JiraBoardType values to and from JSON strings. fromJson reads one string and resolves
 * it with safeValueOf, and toJson writes the value's rawValue.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.JiraBoardType

object JiraBoardType_ResponseAdapter : Adapter<JiraBoardType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraBoardType {
    // A null read fails at the !! with a NullPointerException, so the lookup always gets text.
    val rawValue = reader.nextString()!!
    return JiraBoardType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraBoardType,
  ) {
    writer.value(value.rawValue)
  }
}
