/*
 * Serializes a JiraStringFieldInput: the fieldId key on every call, then the value key only when
 * its Optional is Present. Decoding throws, since the type only appears in requests.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.type.JiraStringFieldInput

object JiraStringFieldInput_InputAdapter : Adapter<JiraStringFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraStringFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraStringFieldInput,
  ) {
    writer.name("fieldId")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
    // value.value is the Optional field named value, not the input object. Present("x") writes
    // "value": "x", Present(null) writes "value": null, and Absent writes nothing.
    if (value.value is Optional.Present) {
      writer.name("value")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.value)
    }
  }
}
