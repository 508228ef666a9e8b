/*
 * Writes JiraClearableNumberFieldInput as a required fieldId and an optional numeric value.
 * fromJson throws for this input-only type.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.type.JiraClearableNumberFieldInput

object JiraClearableNumberFieldInput_InputAdapter : Adapter<JiraClearableNumberFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraClearableNumberFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraClearableNumberFieldInput,
  ) {
    writer.name("fieldId")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
    // The Optional gives three outcomes: Absent omits "value", Present(null) writes "value": null,
    // and Present(2.5) writes "value": 2.5.
    if (value.value is Optional.Present) {
      writer.name("value")
      // NullableDoubleAdapter accepts the null carried inside Present, so no separate nullable()
      // wrapper is needed here.
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.value)
    }
  }
}
