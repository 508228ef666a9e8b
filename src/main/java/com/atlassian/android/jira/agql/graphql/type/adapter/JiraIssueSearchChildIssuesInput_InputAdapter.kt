/*
 * Serializes JiraIssueSearchChildIssuesInput field by field into an object that the caller has
 * already opened. parentIssueKey is mandatory, and filterByProjectKeys is written only when
 * explicitly set. Deserializing throws, since the type appears only as input.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.agql.graphql.type.JiraIssueSearchChildIssuesInput

object JiraIssueSearchChildIssuesInput_InputAdapter : Adapter<JiraIssueSearchChildIssuesInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueSearchChildIssuesInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraIssueSearchChildIssuesInput,
  ) {
    writer.name("parentIssueKey")
    // StringAdapter takes a non-null String, so parentIssueKey is written on every call.
    StringAdapter.toJson(writer, customScalarAdapters, value.parentIssueKey)
    // The adapter chain unwraps Present, allows null and writes a list of strings.
    // Present(listOf("A","B")) gives ["A","B"], Present(null) gives null, and Absent omits the
    // key.
    if (value.filterByProjectKeys is Optional.Present) {
      writer.name("filterByProjectKeys")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.filterByProjectKeys)
    }
  }
}
