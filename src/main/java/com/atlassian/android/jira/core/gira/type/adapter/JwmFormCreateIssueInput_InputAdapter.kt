/*
 * Serializes a JwmFormCreateIssueInput as formId followed by a fields object written by
 * JiraIssueFieldsInput_InputAdapter. Both keys are always emitted, and decoding throws because the
 * type is request-only.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.type.JwmFormCreateIssueInput

object JwmFormCreateIssueInput_InputAdapter : Adapter<JwmFormCreateIssueInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JwmFormCreateIssueInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JwmFormCreateIssueInput,
  ) {
    writer.name("formId")
    StringAdapter.toJson(writer, customScalarAdapters, value.formId)
    writer.name("fields")
    // obj() gives fields its own braces; the keys inside come from
    // JiraIssueFieldsInput_InputAdapter.
    JiraIssueFieldsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.fields)
  }
}
