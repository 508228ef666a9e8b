/*
 * Serializes a JiraIssueSearchInput to JSON for a GraphQL request, writing only the fields whose
 * Optional is Present. The two string fields go through a nullable string adapter. The two nested
 * inputs go through their own input adapters, which are wrapped to accept null. An Absent field is
 * left out of the object entirely, while Present(null) writes an explicit null. Only field names
 * and values are written here, so the caller must already have opened the JSON object.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.agql.graphql.type.JiraIssueSearchInput

object JiraIssueSearchInput_InputAdapter : Adapter<JiraIssueSearchInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      JiraIssueSearchInput {
    // Input types are only ever sent, so any attempt to read one back fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: JiraIssueSearchInput
  ) {
    if (value.jql is Optional.Present) {
      writer.name("jql")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.jql)
    }
    if (value.filterId is Optional.Present) {
      writer.name("filterId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.filterId)
    }
    if (value.customInput is Optional.Present) {
      writer.name("customInput")
      // The obj() wrapper opens and closes the nested JSON object around the child adapter's
      // fields.
      JiraIssueSearchCustomInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.customInput)
    }
    if (value.childIssuesInput is Optional.Present) {
      writer.name("childIssuesInput")
      JiraIssueSearchChildIssuesInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.childIssuesInput)
    }
  }
}
