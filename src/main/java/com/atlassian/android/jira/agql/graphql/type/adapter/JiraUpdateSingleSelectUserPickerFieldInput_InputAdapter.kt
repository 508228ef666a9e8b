/*
 * Writes a JiraUpdateSingleSelectUserPickerFieldInput into an object the caller opened: an "id"
 * string, then a nested "operation" object. Both fields are always written. fromJson throws,
 * because this type is input-only.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.JiraUpdateSingleSelectUserPickerFieldInput

object JiraUpdateSingleSelectUserPickerFieldInput_InputAdapter : Adapter<JiraUpdateSingleSelectUserPickerFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraUpdateSingleSelectUserPickerFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraUpdateSingleSelectUserPickerFieldInput,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("operation")
    // obj() wraps the user-picker operation's fields in their own braces, since that adapter
    // writes no braces itself. Its inner "id" appears only when it is Optional.Present.
    JiraSingleSelectUserPickerFieldOperationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.operation)
  }
}
