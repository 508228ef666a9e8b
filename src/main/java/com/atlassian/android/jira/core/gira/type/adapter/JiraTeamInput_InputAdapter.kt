/*
 * Serializes a JiraTeamInput as its one required teamId string; JiraTeamFieldInput_InputAdapter
 * uses it as the nested team object. Decoding throws because the type is input-only.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.JiraTeamInput

object JiraTeamInput_InputAdapter : Adapter<JiraTeamInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraTeamInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraTeamInput,
  ) {
    // StringAdapter takes a non-null String, so teamId is written on every call.
    writer.name("teamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
  }
}
