/*
 * Writes a JiraDurationFieldInput, whose only member is optional, so the object it produces can be
 * empty. Decoding this type is not supported.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.type.JiraDurationFieldInput

object JiraDurationFieldInput_InputAdapter : Adapter<JiraDurationFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraDurationFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraDurationFieldInput,
  ) {
    // An Absent value leaves the key out entirely, while Present(null) writes an explicit null, so
    // an omitted key and a null stay distinct in the JSON sent.
    if (value.originalEstimateField is Optional.Present) {
      writer.name("originalEstimateField")
      // present() unwraps the Optional, and NullableStringAdapter then writes either the string or
      // null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.originalEstimateField)
    }
  }
}
