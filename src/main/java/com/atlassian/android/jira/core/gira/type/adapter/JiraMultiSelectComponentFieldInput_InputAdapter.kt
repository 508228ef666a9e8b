/*
 * Serializes a multi-select component field input for a GraphQL request, and decoding throws
 * because the type is only ever sent. fieldId is always written first. components and
 * bulkEditMultiSelectFieldOption are emitted only when their Optional is Present, so Absent omits
 * the key while Present(null) writes null. Each component entry is delegated to
 * JiraComponentInput_InputAdapter.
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
import com.atlassian.android.jira.core.gira.type.JiraMultiSelectComponentFieldInput

object JiraMultiSelectComponentFieldInput_InputAdapter : Adapter<JiraMultiSelectComponentFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      JiraMultiSelectComponentFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraMultiSelectComponentFieldInput,
  ) {
    writer.name("fieldId")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
    if (value.components is Optional.Present) {
      writer.name("components")
      // The list may be null as a whole, but each element is serialized as a full object by the
      // component adapter.
      JiraComponentInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters,
          value.components)
    }
    if (value.bulkEditMultiSelectFieldOption is Optional.Present) {
      writer.name("bulkEditMultiSelectFieldOption")
      // The bulk-edit option reuses a response adapter for writing, wrapped so a Present null
      // becomes JSON null.
      JiraBulkEditMultiSelectFieldOptions_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.bulkEditMultiSelectFieldOption)
    }
  }
}
