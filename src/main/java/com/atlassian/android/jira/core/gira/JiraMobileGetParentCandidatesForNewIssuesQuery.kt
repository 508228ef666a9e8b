/*
 * Defines a GraphQL query that fetches one cursor-paged list of issues that can act as parent of a
 * new issue, for a given project, issue type and cloud. The data class holds the query variables.
 * serializeVariables passes them to the generated variables adapter, and adapter() parses the
 * response into the nested Data classes below. rootField ties that parse to the compiled selection
 * tree. id, document and name return the constants in the companion object.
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
import com.atlassian.android.jira.core.gira.adapter.JiraMobileGetParentCandidatesForNewIssuesQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.JiraMobileGetParentCandidatesForNewIssuesQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragment
import com.atlassian.android.jira.core.gira.fragment.JiraPriorityFragment
import com.atlassian.android.jira.core.gira.fragment.JiraStatusFragment
import com.atlassian.android.jira.core.gira.selections.JiraMobileGetParentCandidatesForNewIssuesQuerySelections

/**
 * The three IDs are always sent. Each Optional left as Optional.Absent is left out of the request,
 * while Optional.Present(null) sends an explicit null. For the next page, pass the previous page's
 * PageInfo.endCursor as after, with first as the page size.
 */
data class JiraMobileGetParentCandidatesForNewIssuesQuery(
  val projectId: String,
  val issueTypeId: String,
  val cloudId: String,
  val searchTerm: Optional<String?> = Optional.Absent,
  val excludeDone: Optional<Boolean?> = Optional.Absent,
  val first: Optional<Int?> = Optional.Absent,
  val after: Optional<String?> = Optional.Absent
) : Query<JiraMobileGetParentCandidatesForNewIssuesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the variables of this instance as a JSON object through the generated variables
   * adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = JiraMobileGetParentCandidatesForNewIssuesQuery_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  /**
   * obj() wraps the field-by-field Data adapter so it reads the response's data JSON object.
   */
  override fun adapter(): Adapter<Data> = JiraMobileGetParentCandidatesForNewIssuesQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Query type. It carries the generated
   * selections, which mirror the fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.atlassian.android.jira.core.gira.type.Query.type
  ).selections(JiraMobileGetParentCandidatesForNewIssuesQuerySelections.__root).build()

  /**
   * jira is null when the response has no jira object. Callers must handle that before reaching
   * the parent candidates.
   */
  data class Data(
    val jira: Jira?
  ) : Query.Data

  data class Jira(
    val parentCandidatesWithInfoForNewIssue: ParentCandidatesWithInfoForNewIssue?
  )

  data class ParentCandidatesWithInfoForNewIssue(
    val parentCandidates: ParentCandidates
  )

  /**
   * pageInfo is non-null, but both the edges list and each edge in it may be null, so an empty
   * page can arrive as null or [].
   */
  data class ParentCandidates(
    val pageInfo: PageInfo,
    val edges: List<Edge?>?
  )

  /**
   * Paging continues while hasNextPage is true; endCursor then feeds the after variable. All four
   * values are nullable.
   */
  data class PageInfo(
    val hasNextPage: Boolean?,
    val hasPreviousPage: Boolean?,
    val startCursor: String?,
    val endCursor: String?
  )

  data class Edge(
    val node: Node?
  )

  /**
   * The query requests summary, issuetype, status and priority with ignoreMissingFields set to
   * true, so the list can hold fewer than four entries.
   */
  data class Node(
    val issueId: String,
    val key: String,
    val fieldsByIdOrAlias: List<FieldsByIdOrAlias?>?
  )

  /**
   * __typename tells which of the four On* properties is filled. For an entry whose type matches
   * none of them, all four are null.
   */
  data class FieldsByIdOrAlias(
    val __typename: String,
    /**
     * Restricts the selection to only fields found on the JiraIssueTypeField type.
     */
    val onJiraIssueTypeField: OnJiraIssueTypeField?,
    /**
     * Restricts the selection to only fields found on the JiraStatusField type.
     */
    val onJiraStatusField: OnJiraStatusField?,
    /**
     * Restricts the selection to only fields found on the JiraPriorityField type.
     */
    val onJiraPriorityField: OnJiraPriorityField?,
    /**
     * Restricts the selection to only fields found on the JiraSingleLineTextField type.
     */
    val onJiraSingleLineTextField: OnJiraSingleLineTextField?
  )

  data class OnJiraIssueTypeField(
    val issueType: IssueType?
  )

  /**
   * The issue type data arrives through the fragment, which covers id, name, description, avatar
   * sizes and hierarchy level.
   */
  data class IssueType(
    val __typename: String,
    val jiraIssueTypeFragment: JiraIssueTypeFragment
  )

  data class OnJiraStatusField(
    val status: Status
  )

  data class Status(
    val __typename: String,
    val jiraStatusFragment: JiraStatusFragment
  )

  data class OnJiraPriorityField(
    val priority: Priority?
  )

  data class Priority(
    val __typename: String,
    val jiraPriorityFragment: JiraPriorityFragment
  )

  /**
   * fieldId tells which requested field this text value came from, since only the text field type
   * carries it.
   */
  data class OnJiraSingleLineTextField(
    val fieldId: String,
    val text: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "3e037982641122de3c89f9598ff1c4cf6df345a4978a67028e6e17008705e56a"

    /**
     * The query is followed by every fragment it uses, nested ones included. ${'$'} produces a
     * literal dollar sign so Kotlin does not read the variable names as string templates.
     */
    val OPERATION_DOCUMENT: String =
        "query JiraMobileGetParentCandidatesForNewIssues(${'$'}projectId: ID!, ${'$'}issueTypeId: ID!, ${'$'}cloudId: ID!, ${'$'}searchTerm: String, ${'$'}excludeDone: Boolean, ${'$'}first: Int, ${'$'}after: String) { jira { parentCandidatesWithInfoForNewIssue(projectId: ${'$'}projectId, issueTypeId: ${'$'}issueTypeId, cloudId: ${'$'}cloudId, searchTerm: ${'$'}searchTerm, excludeDone: ${'$'}excludeDone, first: ${'$'}first, after: ${'$'}after) { parentCandidates { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { node { issueId key fieldsByIdOrAlias(idsOrAliases: [\"summary\",\"issuetype\",\"status\",\"priority\"], ignoreMissingFields: true) { __typename ... on JiraIssueTypeField { issueType { __typename ...JiraIssueTypeFragment } } ... on JiraStatusField { status { __typename ...JiraStatusFragment } } ... on JiraPriorityField { priority { __typename ...JiraPriorityFragment } } ... on JiraSingleLineTextField { fieldId text } } } } } } } }  fragment JiraAvatarFragment on JiraAvatar { xsmall small medium large }  fragment JiraIssueTypeFragment on JiraIssueType { issueTypeId name description avatar { __typename ...JiraAvatarFragment } hierarchy { level name } }  fragment JiraStatusCategoryFragment on JiraStatusCategory { statusCategoryId key name colorName }  fragment JiraStatusFragment on JiraStatus { statusId name description statusCategory { __typename ...JiraStatusCategoryFragment } }  fragment JiraPriorityFragment on JiraPriority { priorityId name iconUrl color }"

    /**
     * Must stay equal to the operation name written inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "JiraMobileGetParentCandidatesForNewIssues"
  }
}
