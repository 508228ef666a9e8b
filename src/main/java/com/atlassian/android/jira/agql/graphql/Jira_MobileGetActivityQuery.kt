/*
 * Defines a paged GraphQL query for the signed-in user's recent Jira activity and the typed result
 * tree the response is decoded into. The variables adapter writes the three constructor values as
 * request variables, and the response adapter maps the JSON into Data, whose nesting follows the
 * document's selection: activity, then myActivity, then all, then edges that each hold a cursor
 * and a node. Each node pairs an event with an object, and that object's data is resolved by
 * __typename into either an issue or a comment together with its parent issue.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.Jira_MobileGetActivityQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.Jira_MobileGetActivityQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.IssueFragment
import com.atlassian.android.jira.agql.graphql.selections.Jira_MobileGetActivityQuerySelections

/**
 * pageSize feeds the query's first argument and endCursor feeds after; both are required non-null
 * variables in the document, so every request must supply a cursor string.
 */
data class Jira_MobileGetActivityQuery(
  val pageSize: Int,
  val endCursor: String,
  val cloudId: String,
) : Query<Jira_MobileGetActivityQuery.Data> {
  /**
   * Returns the fixed identifier string kept next to the document text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Jira_MobileGetActivityQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      Jira_MobileGetActivityQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the same selections as the document text, starting from the schema's Query type, so
   * the response can be walked field by field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.atlassian.android.jira.agql.graphql.type.Query.type
      )
          .selections(Jira_MobileGetActivityQuerySelections.__root)
          .build()

  data class Data(
    val activity: Activity?,
  ) : Query.Data

  data class Activity(
    val myActivity: MyActivity?,
  )

  data class MyActivity(
    val all: All,
  )

  /**
   * While hasNextPage is true, passing the last edge's cursor back as endCursor requests the
   * following page.
   */
  data class All(
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
  )

  data class Edge(
    val cursor: String,
    val node: Node,
  )

  data class Node(
    val event: Event,
    val `object`: Object,
  )

  data class Event(
    val timestamp: String,
    val eventType: String,
  )

  data class Object(
    val data: Data1?,
  )

  /**
   * Only the branch matching __typename is filled, so at most one of onJiraIssue and onJiraComment
   * is non-null, and both stay null for any other type.
   */
  data class Data1(
    val __typename: String,
    val onJiraIssue: OnJiraIssue?,
    val onJiraComment: OnJiraComment?,
  )

  data class OnJiraIssue(
    val __typename: String,
    val issueFragment: IssueFragment,
  )

  /**
   * The parent issue is nullable, so a comment can arrive without issue details.
   */
  data class OnJiraComment(
    val commentId: String,
    val issue: Issue?,
  )

  data class Issue(
    val __typename: String,
    val issueFragment: IssueFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "ec0bce4d61d7d2f52881af3ed8764c87fac1caa4a317cfbfc7431277a63ac5bf"

    /**
     * The minimized GraphQL document sent to the server, including the fragments it uses.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """
        |query jira_MobileGetActivity(${"$"}pageSize: Int!, ${"$"}endCursor: String!, ${"$"}cloudId: ID!) { activity @optIn(to: ["JiraIssueFieldsByIdOrAlias"]) { myActivity { all(first: ${"$"}pageSize, after: ${"$"}endCursor, filter: { type: AND rootContainerIds: [${"$"}cloudId] arguments: { objectTypes: ["issue","comment"] products: ["jira"] }  } ) { pageInfo { hasNextPage } edges { cursor node { event { timestamp eventType } object { data { __typename ... on JiraIssue { __typename ...IssueFragment } ... on JiraComment { commentId issue { __typename ...IssueFragment } } } } } } } } } }  fragment JiraAvatarFragment on JiraAvatar { xsmall small medium large }  fragment JiraIssueTypeFragment on JiraIssueType { issueTypeId name description avatar { __typename ...JiraAvatarFragment } hierarchy { level name } }  fragment JiraStatusCategoryFragment on JiraStatusCategory { statusCategoryId key name colorName }  fragment JiraStatusFragment on JiraStatus { statusId name description statusCategory { __typename ...JiraStatusCategoryFragment } }  fragment JiraPriorityFragment on JiraPriority { priorityId name iconUrl color }  fragment IssueFragment on JiraIssue { id issueId key fieldsByIdOrAlias(idsOrAliases: ["summary","issuetype","status","priority"], ignoreMissingFields: true) { __typename id ... on JiraSingleLineTextField { text } ... on JiraIssueTypeField { issueType { __typename ...JiraIssueTypeFragment } } ... on JiraStatusField { status { __typename ...JiraStatusFragment } } ... on JiraPriorityField { priority { __typename ...JiraPriorityFragment } } } }
        """.trimMargin()

    /**
     * Matches the operation name declared at the start of the document text.
     */
    const val OPERATION_NAME: String = "jira_MobileGetActivity"
  }
}
