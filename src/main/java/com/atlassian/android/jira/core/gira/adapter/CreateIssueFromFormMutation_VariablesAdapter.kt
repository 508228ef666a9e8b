/*
 * Serializes the variables of the create-issue-from-form mutation into the request JSON. Its one
 * variable, "input", is written as a nested object by JwmFormCreateIssueInput_InputAdapter.
 * Reading variables back is refused with an exception.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.CreateIssueFromFormMutation
import com.atlassian.android.jira.core.gira.type.adapter.JwmFormCreateIssueInput_InputAdapter

object CreateIssueFromFormMutation_VariablesAdapter : Adapter<CreateIssueFromFormMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateIssueFromFormMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateIssueFromFormMutation,
  ) {
    writer.name("input")
    // obj() encloses the input's own fields in braces, so they appear as one JSON object under the
    // "input" key.
    JwmFormCreateIssueInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
