/*
 * Writes a JiraLabelsInput with two independent optional members, a list of label values and a
 * name. Each key is written only when Present, so an input with both Absent becomes an empty
 * object. Decoding throws.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.type.JiraLabelsInput

object JiraLabelsInput_InputAdapter : Adapter<JiraLabelsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraLabelsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraLabelsInput,
  ) {
    // When Present, values goes out as a JSON array of non-null strings, or as null if the
    // Optional holds null.
    if (value.values is Optional.Present) {
      writer.name("values")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.values)
    }
    // name follows values when both are present; Present(null) writes "name": null.
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
  }
}
