/*
 * Writes a JiraUpdateDateTimeFieldInput as an "id" string followed by a nested "operation" object,
 * inside an object the caller has opened. Both fields are required and always written. fromJson
 * throws, since the type is input-only.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.JiraUpdateDateTimeFieldInput

object JiraUpdateDateTimeFieldInput_InputAdapter : Adapter<JiraUpdateDateTimeFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraUpdateDateTimeFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraUpdateDateTimeFieldInput,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("operation")
    // obj() opens and closes braces around the inner adapter's fields, because
    // JiraDateTimeFieldOperationInput_InputAdapter writes names and values only. The result is
    // "operation": {"operation": ..., "datetime": ...}.
    JiraDateTimeFieldOperationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.operation)
  }
}
