/*
 * Writes a JiraNumberFieldInput as a field id string and a required numeric value. Decoding this
 * type throws IllegalStateException.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.JiraNumberFieldInput

object JiraNumberFieldInput_InputAdapter : Adapter<JiraNumberFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraNumberFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraNumberFieldInput,
  ) {
    writer.name("fieldId")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
    writer.name("value")
    // value is typed Double, so integer inputs have to be converted before the input is built. It
    // goes out as a JSON number, never as null.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
