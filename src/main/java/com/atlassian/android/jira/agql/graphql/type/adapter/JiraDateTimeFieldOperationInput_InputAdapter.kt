/*
 * Writes a JiraDateTimeFieldOperationInput as the fields of a JSON object for GraphQL variables.
 * It emits names and values only, so the caller must open and close the object, as
 * JiraUpdateDateTimeFieldInput_InputAdapter does through obj(). Reading is refused, because this
 * type is only ever sent.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.JiraDateTimeFieldOperationInput

object JiraDateTimeFieldOperationInput_InputAdapter : Adapter<JiraDateTimeFieldOperationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraDateTimeFieldOperationInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraDateTimeFieldOperationInput,
  ) {
    writer.name("operation")
    // The required operation enum is written first through
    // JiraSingleValueFieldOperations_ResponseAdapter, as its rawValue string.
    JiraSingleValueFieldOperations_ResponseAdapter.toJson(writer, customScalarAdapters, value.operation)
    // An Optional.Absent datetime leaves the key out entirely. Present(null) writes "datetime":
    // null, and Present("x") writes "x".
    if (value.datetime is Optional.Present) {
      writer.name("datetime")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.datetime)
    }
  }
}
