/*
 * Converts JiraSoftwareIssueSearchCustomInputContext to and from a JSON string.
 * JiraSoftwareIssueSearchCustomInput_InputAdapter wraps it with nullable().present() for its
 * optional "context" field. fromJson resolves a read string through safeValueOf.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.JiraSoftwareIssueSearchCustomInputContext

object JiraSoftwareIssueSearchCustomInputContext_ResponseAdapter : Adapter<JiraSoftwareIssueSearchCustomInputContext> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraSoftwareIssueSearchCustomInputContext {
    // The !! ensures that a null from nextString ends in a NullPointerException instead of an enum
    // lookup.
    val rawValue = reader.nextString()!!
    return JiraSoftwareIssueSearchCustomInputContext.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraSoftwareIssueSearchCustomInputContext,
  ) {
    writer.value(value.rawValue)
  }
}
