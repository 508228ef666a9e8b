/*
 * Writes a JiraIssueSearchCustomInput into an already-open JSON object; it has one optional field,
 * so the object may end up empty. fromJson throws, because the type is input-only.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.agql.graphql.type.JiraIssueSearchCustomInput

object JiraIssueSearchCustomInput_InputAdapter : Adapter<JiraIssueSearchCustomInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueSearchCustomInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraIssueSearchCustomInput,
  ) {
    // Absent writes nothing. Present(null) writes "jiraSoftwareInput": null. Present(x) uses obj()
    // to wrap JiraSoftwareIssueSearchCustomInput_InputAdapter's fields in their own braces, giving
    // a nested object.
    if (value.jiraSoftwareInput is Optional.Present) {
      writer.name("jiraSoftwareInput")
      JiraSoftwareIssueSearchCustomInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.jiraSoftwareInput)
    }
  }
}
