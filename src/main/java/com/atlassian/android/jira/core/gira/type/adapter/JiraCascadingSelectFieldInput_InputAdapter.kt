/*
 * Writes JiraCascadingSelectFieldInput as fieldId, a required parentOptionValue object and an
 * optional childOptionValue object. Both options are encoded by
 * JiraSelectedOptionInput_InputAdapter. fromJson throws, because this input type is never read
 * back.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.type.JiraCascadingSelectFieldInput

object JiraCascadingSelectFieldInput_InputAdapter : Adapter<JiraCascadingSelectFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraCascadingSelectFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraCascadingSelectFieldInput,
  ) {
    writer.name("fieldId")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
    writer.name("parentOptionValue")
    // The parent option has no Optional wrapper, so it is always written as a nested object.
    JiraSelectedOptionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.parentOptionValue)
    // childOptionValue is emitted only when Present: Present(null) sends "childOptionValue": null,
    // while Absent leaves the key out.
    if (value.childOptionValue is Optional.Present) {
      writer.name("childOptionValue")
      JiraSelectedOptionInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.childOptionValue)
    }
  }
}
