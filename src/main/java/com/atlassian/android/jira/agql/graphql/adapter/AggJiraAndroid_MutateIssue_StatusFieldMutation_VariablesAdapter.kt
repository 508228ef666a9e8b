/*
 * Writes the single "input" variable of the status field mutation through
 * JiraUpdateStatusFieldInput_InputAdapter.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.AggJiraAndroid_MutateIssue_StatusFieldMutation
import com.atlassian.android.jira.agql.graphql.type.adapter.JiraUpdateStatusFieldInput_InputAdapter

object AggJiraAndroid_MutateIssue_StatusFieldMutation_VariablesAdapter : Adapter<AggJiraAndroid_MutateIssue_StatusFieldMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggJiraAndroid_MutateIssue_StatusFieldMutation {
    // Variables are never read back, so this throws instead of parsing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AggJiraAndroid_MutateIssue_StatusFieldMutation,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so the status update becomes one nested JSON object, with its
    // fields written by that adapter.
    JiraUpdateStatusFieldInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
