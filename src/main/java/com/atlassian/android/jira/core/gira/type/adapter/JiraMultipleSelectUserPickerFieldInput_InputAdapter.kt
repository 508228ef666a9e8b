/*
 * Writes a JiraMultipleSelectUserPickerFieldInput as a field id string and a required list of
 * users, each written by JiraUserInput_InputAdapter. Reading it back throws.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.type.JiraMultipleSelectUserPickerFieldInput

object JiraMultipleSelectUserPickerFieldInput_InputAdapter : Adapter<JiraMultipleSelectUserPickerFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMultipleSelectUserPickerFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraMultipleSelectUserPickerFieldInput,
  ) {
    writer.name("fieldId")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
    writer.name("users")
    // Unlike the clearable variant, users here is neither optional nor nullable, so the key is
    // written on every call, as [] when the list is empty.
    JiraUserInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.users)
  }
}
