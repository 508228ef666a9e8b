/*
 * Serializes a multiple version picker field input for a GraphQL request, and decoding throws
 * since the type is only sent. fieldId is always written. versions and
 * bulkEditMultiSelectFieldOption appear only when their Optional is Present, so Absent leaves the
 * key out and Present(null) writes null. Each version entry is delegated to
 * JiraVersionInput_InputAdapter.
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
import com.atlassian.android.jira.core.gira.type.JiraMultipleVersionPickerFieldInput

object JiraMultipleVersionPickerFieldInput_InputAdapter : Adapter<JiraMultipleVersionPickerFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      JiraMultipleVersionPickerFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraMultipleVersionPickerFieldInput,
  ) {
    writer.name("fieldId")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
    if (value.versions is Optional.Present) {
      writer.name("versions")
      // The list may be null as a whole, and each element is written as an object by the version
      // adapter.
      JiraVersionInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters,
          value.versions)
    }
    if (value.bulkEditMultiSelectFieldOption is Optional.Present) {
      writer.name("bulkEditMultiSelectFieldOption")
      // Same bulk-edit handling as the other multi-select inputs: written only when Present, with
      // null allowed.
      JiraBulkEditMultiSelectFieldOptions_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.bulkEditMultiSelectFieldOption)
    }
  }
}
