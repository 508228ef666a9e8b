/*
 * Runs one paged GraphQL issue search on a cloud site and, for each issue found, fetches only the
 * fields named in fieldIDs, including text, status, issue type and service-desk approval details.
 * An instance holds the query variables. Apollo calls serializeVariables to write them, then uses
 * adapter() and rootField() to read the JSON reply into the nested Data classes below. The id,
 * document text and name come from fixed companion values and are the same for every instance. To
 * get the next page, build a new query whose after is the endCursor from the previous reply's
 * PageInfo.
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
import com.atlassian.android.jira.core.gira.adapter.GetApprovalItemsQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.GetApprovalItemsQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.GetApprovalItemsQuerySelections
import com.atlassian.android.jira.core.gira.type.IssueTypeType
import com.atlassian.android.jira.core.gira.type.JiraIssueSearchInput
import com.atlassian.android.jira.core.gira.type.JiraServiceManagementApprovalDecisionResponseType
import com.atlassian.android.jira.core.gira.type.JiraStatusCategoryColor

/**
 * pageSize and after default to Optional.Absent, which means "not supplied" and is not the same as
 * Optional.Present(null), so callers must choose between the two on purpose.
 */
data class GetApprovalItemsQuery(
    val cloudID: String,
    val issueSearchInput: JiraIssueSearchInput,
    val fieldIDs: kotlin.collections.List<String?>,
    val pageSize: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
) : Query<GetApprovalItemsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writing is handed to the variables adapter, which reads its values from this instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetApprovalItemsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads the reply as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetApprovalItemsQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the selection tree under the reply's "data" key, rooted at the schema's Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.atlassian.android.jira.core.gira.type.Query.type
  ).selections(GetApprovalItemsQuerySelections.__root).build()

  companion object {
    // A fixed hash string that identifies this operation; it is passed through as is.
    const val OPERATION_ID: String =
        "fd059454910b5a8ece24871233b005e08ad907b7a6ccd1b08b6739ab520746d6"

    // ${'$'} keeps a literal dollar sign inside the Kotlin string. The alias "list" renames
    // issueSearchStable, which is why Jira exposes a property called list.
    val OPERATION_DOCUMENT: String
      get() =
        "query GetApprovalItems(${'$'}cloudID: ID!, ${'$'}issueSearchInput: JiraIssueSearchInput!, ${'$'}fieldIDs: [String]!, ${'$'}pageSize: Int, ${'$'}after: String) { jira { list: issueSearchStable(cloudId: ${'$'}cloudID, issueSearchInput: ${'$'}issueSearchInput, first: ${'$'}pageSize, after: ${'$'}after) { __typename ... on JiraIssueConnection { pageInfo { hasNextPage endCursor } totalCount edges { cursor node { issueId fieldsByIdOrAlias(idsOrAliases: ${'$'}fieldIDs, ignoreMissingFields: true) { __typename ... on JiraSingleLineTextField { fieldId text } ... on JiraStatusField { fieldId name status { statusId name statusCategory { colorName key name } } } ... on JiraIssueTypeField { fieldId name issueType { issueTypeId name type description avatar { medium } } } ... on JiraServiceManagementApprovalField { fieldId activeApproval { id canAnswerApproval createdDate name finalDecision approvedStatus { statusId name categoryId } pendingApprovalCount approvers { edges { node { approver { accountId name picture } approverDecision } } } } } } } } } } } }"

    const val OPERATION_NAME: String = "GetApprovalItems"
  }

  data class Data(
    val jira: Jira?,
  ) : Query.Data

  data class Jira(
    val list: List?,
  )

  /**
   * onJiraIssueConnection is non-null even though the document selects it through an inline
   * fragment.
   */
  data class List(
    val __typename: String,
    val onJiraIssueConnection: OnJiraIssueConnection,
  )

  data class OnJiraIssueConnection(
    val pageInfo: PageInfo,
    val totalCount: Int?,
    val edges: kotlin.collections.List<Edge?>?,
  )

  data class PageInfo(
    val hasNextPage: Boolean?,
    val endCursor: String?,
  )

  /**
   * Each issue edge carries its own cursor, and its node may be null, so consumers must skip empty
   * edges.
   */
  data class Edge(
    val cursor: String,
    val node: Node?,
  )

  data class Node(
    val issueId: String,
    val fieldsByIdOrAlias: kotlin.collections.List<FieldsByIdOrAlias?>?,
  )

  /**
   * Only the fragment that matches __typename is expected to be filled. For example, a status
   * field gives a non-null onJiraStatusField and null for the other three.
   */
  data class FieldsByIdOrAlias(
    val __typename: String,
    val onJiraSingleLineTextField: OnJiraSingleLineTextField?,
    val onJiraStatusField: OnJiraStatusField?,
    val onJiraIssueTypeField: OnJiraIssueTypeField?,
    val onJiraServiceManagementApprovalField: OnJiraServiceManagementApprovalField?,
  )

  data class OnJiraSingleLineTextField(
    val fieldId: String,
    val text: String?,
  )

  data class OnJiraStatusField(
    val fieldId: String,
    val name: String,
    val status: Status,
  )

  data class Status(
    val statusId: String,
    val name: String?,
    val statusCategory: StatusCategory?,
  )

  data class StatusCategory(
    val colorName: JiraStatusCategoryColor?,
    val key: String?,
    val name: String?,
  )

  data class OnJiraIssueTypeField(
    val fieldId: String,
    val name: String,
    val issueType: IssueType?,
  )

  data class IssueType(
    val issueTypeId: String?,
    val name: String?,
    val type: IssueTypeType?,
    val description: String?,
    val avatar: Avatar?,
  )

  data class Avatar(
    val medium: String?,
  )

  data class OnJiraServiceManagementApprovalField(
    val fieldId: String,
    val activeApproval: ActiveApproval?,
  )

  data class ActiveApproval(
    val id: String,
    val canAnswerApproval: Boolean?,
    val createdDate: String?,
    val name: String?,
    val finalDecision: JiraServiceManagementApprovalDecisionResponseType?,
    val approvedStatus: ApprovedStatus?,
    val pendingApprovalCount: Int?,
    val approvers: Approvers?,
  )

  data class ApprovedStatus(
    val statusId: String?,
    val name: String?,
    val categoryId: String?,
  )

  data class Approvers(
    val edges: kotlin.collections.List<Edge1?>?,
  )

  /**
   * Edge1 and Node1 belong to the approvers connection; the suffix keeps them apart from the
   * issue-level Edge and Node.
   */
  data class Edge1(
    val node: Node1?,
  )

  data class Node1(
    val approver: Approver?,
    val approverDecision: JiraServiceManagementApprovalDecisionResponseType?,
  )

  /**
   * picture is typed Any?, so callers must check its runtime type before using it.
   */
  data class Approver(
    val accountId: String,
    val name: String,
    val picture: Any?,
  )
}
