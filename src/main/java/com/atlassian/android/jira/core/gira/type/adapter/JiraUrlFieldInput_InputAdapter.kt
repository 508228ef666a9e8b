/*
 * Serializes a JiraUrlFieldInput as two required strings, fieldId then url, both through the
 * non-null StringAdapter, so every call writes both keys. Decoding throws because this type is
 * only sent.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.JiraUrlFieldInput

object JiraUrlFieldInput_InputAdapter : Adapter<JiraUrlFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraUrlFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraUrlFieldInput,
  ) {
    writer.name("fieldId")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
    // The url is written as a plain string; no parsing or checking of its form happens here.
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
