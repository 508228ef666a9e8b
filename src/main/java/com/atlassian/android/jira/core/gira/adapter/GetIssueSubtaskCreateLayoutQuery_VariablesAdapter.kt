/*
 * Serializes the variables of GetIssueSubtaskCreateLayoutQuery into JSON. project and issueType
 * are optional: each is written only when it is Optional.Present, and a Present null is written as
 * a JSON null. parentId, by contrast, is always written. fromJson always throws
 * IllegalStateException, so this adapter has no reading path.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.annotations.ApolloExperimental
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.GetIssueSubtaskCreateLayoutQuery
import com.atlassian.android.jira.core.gira.type.adapter.JiraIssueTypeInput_InputAdapter
import com.atlassian.android.jira.core.gira.type.adapter.JiraParentIdInput_InputAdapter
import com.atlassian.android.jira.core.gira.type.adapter.JiraProjectInput_InputAdapter

@OptIn(ApolloExperimental::class)
object GetIssueSubtaskCreateLayoutQuery_VariablesAdapter : Adapter<GetIssueSubtaskCreateLayoutQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueSubtaskCreateLayoutQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueSubtaskCreateLayoutQuery) {
    if (value.project is Optional.Present) {
      writer.name("project")
      JiraProjectInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.project as Optional.Present)
    }
    if (value.issueType is Optional.Present) {
      writer.name("issueType")
      JiraIssueTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.issueType as Optional.Present)
    }
    // parentId is written unconditionally, with obj() and no nullable() wrapper. The value is
    // therefore expected to be a non-null input object.
    writer.name("parentId")
    JiraParentIdInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.parentId)
  }
}
