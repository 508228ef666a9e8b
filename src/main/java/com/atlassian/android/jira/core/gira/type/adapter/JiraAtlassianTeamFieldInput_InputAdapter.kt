/*
 * Writes JiraAtlassianTeamFieldInput as a fieldId string plus one nested team object, not a list,
 * built by JiraAtlassianTeamInput_InputAdapter inside obj(). fromJson always throws for this
 * input-only type.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.type.JiraAtlassianTeamFieldInput

object JiraAtlassianTeamFieldInput_InputAdapter : Adapter<JiraAtlassianTeamFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAtlassianTeamFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraAtlassianTeamFieldInput,
  ) {
    writer.name("fieldId")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
    writer.name("team")
    // team has no Optional wrapper, so this key is always written.
    JiraAtlassianTeamInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.team)
  }
}
