/*
 * Writes a JiraUpdateStatusFieldInput into an already-open JSON object as two required fields, an
 * "id" string and an integer "statusTransitionId", in that order. fromJson throws, because the
 * type is input-only.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.JiraUpdateStatusFieldInput

object JiraUpdateStatusFieldInput_InputAdapter : Adapter<JiraUpdateStatusFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraUpdateStatusFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraUpdateStatusFieldInput,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("statusTransitionId")
    // IntAdapter writes statusTransitionId as a JSON number, for example 31 rather than "31".
    IntAdapter.toJson(writer, customScalarAdapters, value.statusTransitionId)
  }
}
