/*
 * Describes a GraphQL query for the create screen layout of a subtask, fetched under a required
 * parent id and an optional project and issue type. It follows the same path as the issue create
 * query: serializeVariables writes the arguments, adapter() decodes the reply into Data, and
 * rootField() exposes the selection tree for cache use. The reply is read through the same
 * IssueCreateLayoutFragment, so both queries yield layouts of the same shape.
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
import com.atlassian.android.jira.core.gira.adapter.GetIssueSubtaskCreateLayoutQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.GetIssueSubtaskCreateLayoutQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment
import com.atlassian.android.jira.core.gira.selections.GetIssueSubtaskCreateLayoutQuerySelections
import com.atlassian.android.jira.core.gira.type.JiraIssueTypeInput
import com.atlassian.android.jira.core.gira.type.JiraParentIdInput
import com.atlassian.android.jira.core.gira.type.JiraProjectInput

/**
 * parentId has no default and is non-null, matching JiraParentIdInput! in the document, so every
 * request carries it. project and issueType default to Absent, and in that case they are omitted
 * from the request.
 */
data class GetIssueSubtaskCreateLayoutQuery(
  val project: Optional<JiraProjectInput?> = Optional.Absent,
  val issueType: Optional<JiraIssueTypeInput?> = Optional.Absent,
  val parentId: JiraParentIdInput
) : Query<GetIssueSubtaskCreateLayoutQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetIssueSubtaskCreateLayoutQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetIssueSubtaskCreateLayoutQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.atlassian.android.jira.core.gira.type.Query.type
      ).selections(GetIssueSubtaskCreateLayoutQuerySelections.__root)
      .build()

  data class Data(
    val jiraSubtaskCreationLayout: JiraSubtaskCreationLayout?
  ) : Query.Data

  /**
   * The fragment targets JiraIssueCreateLayout, so issueCreateLayoutFragment is null whenever the
   * returned __typename does not satisfy that type.
   */
  data class JiraSubtaskCreationLayout(
    val __typename: String,
    val issueCreateLayoutFragment: IssueCreateLayoutFragment?
  )

  companion object {
    const val OPERATION_ID: String =
        "ecfa55c104fe1c31b74c361482a6baea469435ab48924cf683edba3a4789d3c8"

    const val OPERATION_NAME: String = "GetIssueSubtaskCreateLayout"

    /**
     * As in the issue create query, layoutFilter is fixed to USER_CONFIGURED_LAYOUT. The fragment
     * text is repeated after the operation so that the document sent to the server is complete on
     * its own.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetIssueSubtaskCreateLayout(\u0024project: JiraProjectInput, \u0024issueType: JiraIssueTypeInput, \u0024parentId: JiraParentIdInput!) { jiraSubtaskCreationLayout(layoutFilter: USER_CONFIGURED_LAYOUT, project: \u0024project, issueType: \u0024issueType, parentId: \u0024parentId) { __typename ...IssueCreateLayoutFragment } }  fragment IssueCreateLayoutFragment on JiraIssueCreateLayout { contentSection { key items { __typename ... on JiraTabLayout { id name items { __typename ... on JiraFieldLayoutItem { fieldId id } } } } } }"
  }
}
