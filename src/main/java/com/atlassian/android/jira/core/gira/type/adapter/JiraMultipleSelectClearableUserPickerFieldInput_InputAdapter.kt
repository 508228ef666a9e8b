/*
 * Writes a JiraMultipleSelectClearableUserPickerFieldInput as a required field id and an optional
 * list of users. Unlike the plain multiple-select user picker, this list may be left out or sent
 * as null, and decoding throws.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.type.JiraMultipleSelectClearableUserPickerFieldInput

object JiraMultipleSelectClearableUserPickerFieldInput_InputAdapter : Adapter<JiraMultipleSelectClearableUserPickerFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMultipleSelectClearableUserPickerFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraMultipleSelectClearableUserPickerFieldInput,
  ) {
    writer.name("fieldId")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
    // Absent leaves out users, Present(null) writes "users": null, and Present(list) writes an
    // array of objects produced by JiraUserInput_InputAdapter.
    if (value.users is Optional.Present) {
      writer.name("users")
      JiraUserInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.users)
    }
  }
}
