/*
 * Writes a JiraSoftwareIssueSearchCustomInput as fields of an object the caller opens;
 * JiraIssueSearchCustomInput_InputAdapter nests it with obj(). jiraEntityId is always written,
 * while context and additionalJql are written only when explicitly set, so Absent and null stay
 * distinct on the wire. Reading throws, since the type only travels as input.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.JiraSoftwareIssueSearchCustomInput

object JiraSoftwareIssueSearchCustomInput_InputAdapter : Adapter<JiraSoftwareIssueSearchCustomInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraSoftwareIssueSearchCustomInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraSoftwareIssueSearchCustomInput,
  ) {
    writer.name("jiraEntityId")
    // jiraEntityId is a non-null String and is written on every call, ahead of the optional
    // fields.
    StringAdapter.toJson(writer, customScalarAdapters, value.jiraEntityId)
    // Present(null) writes "context": null, Present(value) writes the enum's rawValue via the
    // context adapter, and Absent omits the key.
    if (value.context is Optional.Present) {
      writer.name("context")
      JiraSoftwareIssueSearchCustomInputContext_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.context)
    }
    // additionalJql follows the same rule: Absent leaves it out, Present(null) writes null, and
    // Present("x") writes the string "x".
    if (value.additionalJql is Optional.Present) {
      writer.name("additionalJql")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.additionalJql)
    }
  }
}
