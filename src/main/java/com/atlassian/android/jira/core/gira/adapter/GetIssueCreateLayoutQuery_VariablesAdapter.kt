/*
 * Writes the variables of GetIssueCreateLayoutQuery as a JSON object. project and issueType are
 * each written only when they are Optional.Present, so an Absent variable is left out of the
 * output entirely. A Present value that wraps null still writes the name followed by a JSON null,
 * because the inner adapter is wrapped in nullable(). fromJson always throws
 * IllegalStateException, so this adapter only serializes.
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
import com.atlassian.android.jira.core.gira.GetIssueCreateLayoutQuery
import com.atlassian.android.jira.core.gira.type.adapter.JiraIssueTypeInput_InputAdapter
import com.atlassian.android.jira.core.gira.type.adapter.JiraProjectInput_InputAdapter

@OptIn(ApolloExperimental::class)
object GetIssueCreateLayoutQuery_VariablesAdapter : Adapter<GetIssueCreateLayoutQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueCreateLayoutQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueCreateLayoutQuery) {
    if (value.project is Optional.Present) {
      writer.name("project")
      // present() unwraps the Optional.Present, and obj() then writes the project input object's
      // fields.
      JiraProjectInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.project as Optional.Present)
    }
    if (value.issueType is Optional.Present) {
      writer.name("issueType")
      JiraIssueTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.issueType as Optional.Present)
    }
  }
}
