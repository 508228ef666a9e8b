/*
 * Describes a GraphQL query for the issue create screen layout, optionally scoped to a project and
 * an issue type. Apollo calls serializeVariables to write the constructor arguments, sends the
 * document or its id, and decodes the reply through adapter() into Data, whose nested
 * JiraIssueCreateLayout carries the shared IssueCreateLayoutFragment. rootField() describes the
 * same selection tree from the response root for use with a normalized cache.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.GetIssueCreateLayoutQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.GetIssueCreateLayoutQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment
import com.atlassian.android.jira.core.gira.selections.GetIssueCreateLayoutQuerySelections
import com.atlassian.android.jira.core.gira.type.JiraIssueTypeInput
import com.atlassian.android.jira.core.gira.type.JiraProjectInput

/**
 * Both arguments default to Optional.Absent, which leaves that variable out of the request
 * entirely, whereas Optional.Present(null) sends an explicit null.
 */
data class GetIssueCreateLayoutQuery(
  val project: Optional<JiraProjectInput?> = Optional.Absent,
  val issueType: Optional<JiraIssueTypeInput?> = Optional.Absent
) : Query<GetIssueCreateLayoutQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetIssueCreateLayoutQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes the reply as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetIssueCreateLayoutQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.atlassian.android.jira.core.gira.type.Query.type
      ).selections(GetIssueCreateLayoutQuerySelections.__root)
      .build()

  data class Data(
    val jiraIssueCreateLayout: JiraIssueCreateLayout?
  ) : Query.Data

  /**
   * issueCreateLayoutFragment is null when the returned __typename does not meet the fragment's
   * JiraIssueCreateLayout type condition.
   */
  data class JiraIssueCreateLayout(
    val __typename: String,
    val issueCreateLayoutFragment: IssueCreateLayoutFragment?
  )

  companion object {
    const val OPERATION_ID: String =
        "cc5852af99ddc235366560dcd87aa95207d2e3352586e9278af27550bcdcd309"

    const val OPERATION_NAME: String = "GetIssueCreateLayout"

    val OPERATION_DOCUMENT: String
      get() =
        "query GetIssueCreateLayout(\u0024project: JiraProjectInput, \u0024issueType: JiraIssueTypeInput) { jiraIssueCreateLayout(layoutFilter: USER_CONFIGURED_LAYOUT, project: \u0024project, issueType: \u0024issueType) { __typename ...IssueCreateLayoutFragment } }  fragment IssueCreateLayoutFragment on JiraIssueCreateLayout { contentSection { key items { __typename ... on JiraTabLayout { id name items { __typename ... on JiraFieldLayoutItem { fieldId id } } } } } }"
  }
}
