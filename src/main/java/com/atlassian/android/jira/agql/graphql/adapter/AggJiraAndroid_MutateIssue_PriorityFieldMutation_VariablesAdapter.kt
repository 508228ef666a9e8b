/*
 * Writes the single "input" variable of the priority field mutation through
 * JiraUpdatePriorityFieldInput_InputAdapter.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.AggJiraAndroid_MutateIssue_PriorityFieldMutation
import com.atlassian.android.jira.agql.graphql.type.adapter.JiraUpdatePriorityFieldInput_InputAdapter

object AggJiraAndroid_MutateIssue_PriorityFieldMutation_VariablesAdapter : Adapter<AggJiraAndroid_MutateIssue_PriorityFieldMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggJiraAndroid_MutateIssue_PriorityFieldMutation {
    // Variables are never read back, so this throws instead of parsing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AggJiraAndroid_MutateIssue_PriorityFieldMutation,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so the priority update is written as one nested JSON object,
    // whose fields that adapter decides.
    JiraUpdatePriorityFieldInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
