/*
 * Defines one Apollo GraphQL query that asks the server for paged parent-candidate issues of an
 * existing issue, given its key and cloud id plus optional search, done-filter and page arguments.
 * Apollo calls the overridden methods: it writes the constructor values as variables through the
 * variables adapter, sends the operation document or its id, and parses the reply through the
 * response adapter into the nested Data classes. Paging continues by building a new instance whose
 * after holds the previous page's endCursor.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.JiraMobileGetParentCandidatesForExistingIssuesQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.JiraMobileGetParentCandidatesForExistingIssuesQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragment
import com.atlassian.android.jira.core.gira.fragment.JiraPriorityFragment
import com.atlassian.android.jira.core.gira.fragment.JiraStatusFragment
import com.atlassian.android.jira.core.gira.selections.JiraMobileGetParentCandidatesForExistingIssuesQuerySelections

/**
 * Given an issue key (e.g HSP-1) and a pagination cursor, return a list of paginated parent candidates for
 * the issue.
 */
data class JiraMobileGetParentCandidatesForExistingIssuesQuery(
  val key: String,
  val cloudId: String,
  val searchTerm: Optional<String?> = Optional.Absent,
  val excludeDone: Optional<Boolean?> = Optional.Absent,
  val first: Optional<Int?> = Optional.Absent,
  val after: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<JiraMobileGetParentCandidatesForExistingIssuesQuery.Data> {
  /**
   * Returns a fixed constant, so every instance reports the same id whatever its variable values.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes this instance's constructor values as the variables object; an Optional.Absent argument
   * is left out of the JSON, while Present(null) sends an explicit null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    JiraMobileGetParentCandidatesForExistingIssuesQuery_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter as an object adapter for the whole response object.
   */
  override fun adapter(): Adapter<Data> =
      JiraMobileGetParentCandidatesForExistingIssuesQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the selection tree under a root named data, typed as the schema Query type, which
   * Apollo uses to read and write this response in its normalized cache.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.atlassian.android.jira.core.gira.type.Query.type
      )
        .selections(JiraMobileGetParentCandidatesForExistingIssuesQuerySelections.__root)
        .build()

  /**
   * The output of the JiraMobileGetParentCandidatesForExistingIssues query.
   */
  data class Data(
    val jira: Jira?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Both this object and its result are nullable, so a missing or errored branch arrives as null
   * rather than failing the whole parse.
   */
  data class Jira(
    val parentCandidatesWithInfoForExistingIssue: ParentCandidatesWithInfoForExistingIssue?,
  )

  data class ParentCandidatesWithInfoForExistingIssue(
    val parentCandidates: ParentCandidates,
  )

  /**
   * The edge list and each edge in it may be null, so callers must skip both cases when building
   * candidate rows.
   */
  data class ParentCandidates(
    val pageInfo: PageInfo,
    val edges: List<Edge?>?,
  )

  data class Edge(
    val node: Node?,
  )

  /**
   * issueId and key are non-null, but the field list may be null or hold null entries.
   */
  data class Node(
    val issueId: String,
    val key: String,
    val fieldsByIdOrAlias: List<FieldsByIdOrAlias?>?,
  )

  /**
   * The document asks for summary, issuetype, status and priority with ignoreMissingFields set, so
   * any of them may be absent; for each element only the on* members whose type condition matches
   * __typename are filled, and the rest are null.
   */
  data class FieldsByIdOrAlias(
    val __typename: String,
    val onJiraIssueTypeField: OnJiraIssueTypeField?,
    val onJiraStatusField: OnJiraStatusField?,
    val onJiraPriorityField: OnJiraPriorityField?,
    val onJiraSingleLineTextField: OnJiraSingleLineTextField?,
  )

  data class OnJiraIssueTypeField(
    /**
     * The value of the field.
     */
    val issueType: IssueType?,
  )

  data class OnJiraStatusField(
    /**
     * The value of the field.
     */
    val status: Status,
  )

  data class OnJiraPriorityField(
    /**
     * The priority selected for the issue.
     */
    val priority: Priority?,
  )

  /**
   * The summary is the only field the query requests that can arrive as this type; fieldId
   * identifies which requested field it is.
   */
  data class OnJiraSingleLineTextField(
    val fieldId: String,
    /**
     * The text value of the field.
     */
    val text: String?,
  )

  /**
   * __typename is kept beside the fragment so the fragment adapter can check the concrete type it
   * parses.
   */
  data class IssueType(
    val __typename: String,
    val jiraIssueTypeFragment: JiraIssueTypeFragment,
  )

  data class Status(
    val __typename: String,
    val jiraStatusFragment: JiraStatusFragment,
  )

  data class Priority(
    val __typename: String,
    val jiraPriorityFragment: JiraPriorityFragment,
  )

  /**
   * The wrapper object for the page info.
   */
  data class PageInfo(
    /**
     * `true` if there are more results to paginate through.
     */
    val hasNextPage: Boolean?,
    val hasPreviousPage: Boolean?,
    /**
     * The start cursor.
     */
    val startCursor: String?,
    /**
     * The end cursor.
     */
    val endCursor: String?,
  )

  companion object {
    // Opaque identifier returned by id(); it is not derived from any value at runtime.
    const val OPERATION_ID: String =
        "7f2010bab27cc9df02a9ca001b0e19ec970091c20de551d2a56daec454603e99"

    // A getter, so the string is built on each access; the fragment definitions after the query
    // are needed because the selections spread them by name, and the four requested field ids are
    // fixed in the text rather than passed as variables.
    val OPERATION_DOCUMENT: String
      get() = "query JiraMobileGetParentCandidatesForExistingIssues(${'$'}key: String!, ${'$'}cloudId: ID!, ${'$'}searchTerm: String, ${'$'}excludeDone: Boolean, ${'$'}first: Int, ${'$'}after: String) { jira { parentCandidatesWithInfoForExistingIssue(key: ${'$'}key, cloudId: ${'$'}cloudId, searchTerm: ${'$'}searchTerm, excludeDone: ${'$'}excludeDone, first: ${'$'}first, after: ${'$'}after) { parentCandidates { pageInfo { hasNextPage hasPreviousPage startCursor endCursor } edges { node { issueId key fieldsByIdOrAlias(idsOrAliases: [\"summary\",\"issuetype\",\"status\",\"priority\"], ignoreMissingFields: true) { __typename ... on JiraIssueTypeField { issueType { __typename ...JiraIssueTypeFragment } } ... on JiraStatusField { status { __typename ...JiraStatusFragment } } ... on JiraPriorityField { priority { __typename ...JiraPriorityFragment } } ... on JiraSingleLineTextField { fieldId text } } } } } } } }  fragment JiraAvatarFragment on JiraAvatar { xsmall small medium large }  fragment JiraIssueTypeFragment on JiraIssueType { issueTypeId name description avatar { __typename ...JiraAvatarFragment } hierarchy { level name } }  fragment JiraStatusCategoryFragment on JiraStatusCategory { statusCategoryId key name colorName }  fragment JiraStatusFragment on JiraStatus { statusId name description statusCategory { __typename ...JiraStatusCategoryFragment } }  fragment JiraPriorityFragment on JiraPriority { priorityId name iconUrl color }"

    // Matches the operation name written in OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "JiraMobileGetParentCandidatesForExistingIssues"
  }
}
