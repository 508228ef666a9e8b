/*
 * Converts JiraSingleValueFieldOperations to and from JSON strings. The three field-operation
 * input adapters shown here use it to write their required "operation" field as rawValue, and
 * fromJson resolves a read string via safeValueOf.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.JiraSingleValueFieldOperations

object JiraSingleValueFieldOperations_ResponseAdapter : Adapter<JiraSingleValueFieldOperations> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraSingleValueFieldOperations {
    // The !! makes a null read throw a NullPointerException before safeValueOf is called.
    val rawValue = reader.nextString()!!
    return JiraSingleValueFieldOperations.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraSingleValueFieldOperations,
  ) {
    writer.value(value.rawValue)
  }
}
