/*
 * Serializes the variables of SubmitApprovalDecisionMutation for the request body: cloudID as a
 * string, approvalID as a JSON number and decision through JiraApprovalDecision_ResponseAdapter,
 * each preceded by its key, inside an object the caller opens and closes. fromJson throws, so the
 * adapter works in the writing direction only.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.SubmitApprovalDecisionMutation
import com.atlassian.android.jira.core.gira.type.adapter.JiraApprovalDecision_ResponseAdapter

object SubmitApprovalDecisionMutation_VariablesAdapter : Adapter<SubmitApprovalDecisionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitApprovalDecisionMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubmitApprovalDecisionMutation,
  ) {
    writer.name("cloudID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cloudID)
    writer.name("approvalID")
    // IntAdapter writes approvalID as a number, so its value is unquoted, for example 42 rather
    // than "42".
    IntAdapter.toJson(writer, customScalarAdapters, value.approvalID)
    writer.name("decision")
    JiraApprovalDecision_ResponseAdapter.toJson(writer, customScalarAdapters, value.decision)
  }
}
