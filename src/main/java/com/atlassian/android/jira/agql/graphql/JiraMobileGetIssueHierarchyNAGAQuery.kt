/*
 * Defines a GraphQL query that fetches one issue by its id, along with the issue's parent, its
 * issue type and its child issues. Each instance carries only the issueId variable.
 * serializeVariables writes that variable through the variables adapter. adapter() supplies the
 * response adapter that builds the nested Data tree. rootField() describes the same tree through
 * the generated selections, and the constants hold the operation's id, name and full text,
 * including every fragment it uses.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.adapter.JiraMobileGetIssueHierarchyNAGAQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.JiraMobileGetIssueHierarchyNAGAQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.IssueFragment
import com.atlassian.android.jira.agql.graphql.fragment.JiraIssueTypeFragment
import com.atlassian.android.jira.agql.graphql.selections.JiraMobileGetIssueHierarchyNAGAQuerySelections

data class JiraMobileGetIssueHierarchyNAGAQuery(
  val issueId: String
) : Query<JiraMobileGetIssueHierarchyNAGAQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID hash, so every instance reports the same id whatever its
   * issueId.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Writes this query's issueId as the $issueId variable that the document declares as ID!.
    JiraMobileGetIssueHierarchyNAGAQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      Adapters.obj(JiraMobileGetIssueHierarchyNAGAQuery_ResponseAdapter.Data)

  /**
   * Describes the root of the response as a field named data of the schema's Query type, with its
   * subfields taken from the generated selections.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
        name = "data",
        type = com.atlassian.android.jira.agql.graphql.type.Query.type
    )
    return builder
        .selections(JiraMobileGetIssueHierarchyNAGAQuerySelections.__root)
        .build()
  }

  data class Data(
    val jira: Jira?
  ) : Query.Data

  data class Jira(
    val issueById: IssueById?
  )

  /**
   * issueId and key are non-null, while fieldsById and childIssues may be null.
   */
  data class IssueById(
    val issueId: String,
    val key: String,
    val fieldsById: FieldsById?,
    val childIssues: ChildIssues?
  )

  /**
   * The document asks fieldsById only for the ids parent and issuetype, so each edge is expected
   * to hold one of those two fields.
   */
  data class FieldsById(
    val edges: List<Edge?>?
  )

  data class Edge(
    val node: Node?
  )

  /**
   * The document selects fields here only through inline fragments on JiraParentIssueField and
   * JiraIssueTypeField, so __typename tells which of the two properties can hold data.
   */
  data class Node(
    val __typename: String,
    val onJiraParentIssueField: OnJiraParentIssueField?,
    val onJiraIssueTypeField: OnJiraIssueTypeField?
  )

  data class OnJiraParentIssueField(
    val parentIssue: ParentIssue?
  )

  data class ParentIssue(
    val __typename: String,
    val issueFragment: IssueFragment
  )

  data class OnJiraIssueTypeField(
    val issueType: IssueType?
  )

  data class IssueType(
    val __typename: String,
    val jiraIssueTypeFragment: JiraIssueTypeFragment
  )

  /**
   * Child issues come back as one of two types: the within-limit type lists the issues, while the
   * exceeding-limit type carries only a search string in place of a list.
   */
  data class ChildIssues(
    val __typename: String,
    val onJiraChildIssuesWithinLimit: OnJiraChildIssuesWithinLimit?,
    val onJiraChildIssuesExceedingLimit: OnJiraChildIssuesExceedingLimit?
  )

  data class OnJiraChildIssuesWithinLimit(
    val issues: Issues?
  )

  data class Issues(
    val edges: List<Edge1?>?
  )

  data class Edge1(
    val node: Node1?
  )

  data class Node1(
    val __typename: String,
    val issueFragment: IssueFragment
  )

  data class OnJiraChildIssuesExceedingLimit(
    val search: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "29c7aa7f57fbba3856f5f248e84e95bf94e03c177a71fff89eff3ee99ea410aa"

    const val OPERATION_NAME: String = "JiraMobileGetIssueHierarchyNAGA"

    /**
     * The query text is followed by every fragment it spreads, directly or through another
     * fragment, so the document is complete on its own.
     */
    val OPERATION_DOCUMENT: String =
        "query JiraMobileGetIssueHierarchyNAGA(\$issueId: ID!) { jira @optIn(to: [\"JiraIssueFieldsByIdOrAlias\"]) { issueById(id: \$issueId) { issueId key fieldsById(ids: [\"parent\",\"issuetype\"]) { edges { node { __typename ... on JiraParentIssueField { parentIssue { __typename ...IssueFragment } } ... on JiraIssueTypeField { issueType { __typename ...JiraIssueTypeFragment } } } } } childIssues { __typename ... on JiraChildIssuesWithinLimit { issues { edges { node { __typename ...IssueFragment } } } } ... on JiraChildIssuesExceedingLimit { search } } } } }  fragment JiraAvatarFragment on JiraAvatar { xsmall small medium large }  fragment JiraIssueTypeFragment on JiraIssueType { issueTypeId name description avatar { __typename ...JiraAvatarFragment } hierarchy { level name } }  fragment JiraStatusCategoryFragment on JiraStatusCategory { statusCategoryId key name colorName }  fragment JiraStatusFragment on JiraStatus { statusId name description statusCategory { __typename ...JiraStatusCategoryFragment } }  fragment JiraPriorityFragment on JiraPriority { priorityId name iconUrl color }  fragment IssueFragment on JiraIssue { id issueId key fieldsByIdOrAlias(idsOrAliases: [\"summary\",\"issuetype\",\"status\",\"priority\"], ignoreMissingFields: true) { __typename id ... on JiraSingleLineTextField { text } ... on JiraIssueTypeField { issueType { __typename ...JiraIssueTypeFragment } } ... on JiraStatusField { status { __typename ...JiraStatusFragment } } ... on JiraPriorityField { priority { __typename ...JiraPriorityFragment } } } }"
  }
}
