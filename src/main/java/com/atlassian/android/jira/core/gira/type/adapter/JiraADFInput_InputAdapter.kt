/*
 * Writes the two optional fields of JiraADFInput, version and jsonValue, each only when its
 * Optional is Present. With both Absent, toJson writes no fields at all, so the enclosing object
 * stays empty. fromJson throws, as it does in every input adapter here.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.type.JiraADFInput

object JiraADFInput_InputAdapter : Adapter<JiraADFInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraADFInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraADFInput,
  ) {
    if (value.version is Optional.Present) {
      writer.name("version")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.version)
    }
    if (value.jsonValue is Optional.Present) {
      writer.name("jsonValue")
      // jsonValue goes through NullableAnyAdapter, so the payload is serialized as untyped generic
      // JSON rather than as one fixed scalar.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.jsonValue)
    }
  }
}
