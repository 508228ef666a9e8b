/*
 * Serializes a labels field input for a GraphQL request, and decoding it throws because it is
 * write-only. fieldId is always written. Each other field is written only when its Optional is
 * Present, so Absent fields are left out of the JSON entirely. Present(null) produces an explicit
 * null through the nullable wrapper. Nested label inputs go through JiraLabelsInput_InputAdapter:
 * a single object for values and a list of objects for labels.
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
import com.atlassian.android.jira.core.gira.type.JiraLabelsFieldInput

object JiraLabelsFieldInput_InputAdapter : Adapter<JiraLabelsFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraLabelsFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraLabelsFieldInput,
  ) {
    writer.name("fieldId")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
    if (value.bulkEditMultiSelectFieldOption is Optional.Present) {
      writer.name("bulkEditMultiSelectFieldOption")
      // present() unwraps the Optional, and nullable() lets a null inside it be written as JSON
      // null rather than failing.
      JiraBulkEditMultiSelectFieldOptions_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.bulkEditMultiSelectFieldOption)
    }
    if (value.values is Optional.Present) {
      writer.name("values")
      JiraLabelsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.values)
    }
    if (value.labels is Optional.Present) {
      writer.name("labels")
      // Wrapper order matters: each element is an object, the list itself may be null, and the
      // Optional is unwrapped last.
      JiraLabelsInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.labels)
    }
  }
}
