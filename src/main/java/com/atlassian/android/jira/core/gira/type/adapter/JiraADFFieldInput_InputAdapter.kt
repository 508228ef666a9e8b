/*
 * Writes JiraADFFieldInput as a required fieldId string, followed by an adf object when one is
 * supplied. fromJson always throws, because this type is only sent and never received.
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
import com.atlassian.android.jira.core.gira.type.JiraADFFieldInput

object JiraADFFieldInput_InputAdapter : Adapter<JiraADFFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraADFFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraADFFieldInput,
  ) {
    writer.name("fieldId")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
    if (value.adf is Optional.Present) {
      writer.name("adf")
      // The chain unwraps the Optional, admits null, and wraps the nested JiraADFInput fields in
      // their own object. As a result, Present(null) yields "adf": null, while Absent skips the
      // key.
      JiraADFInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.adf)
    }
  }
}
