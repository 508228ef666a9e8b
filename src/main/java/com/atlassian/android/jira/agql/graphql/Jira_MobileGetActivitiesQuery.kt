/*
 * Fetches one page of the signed-in user's activity feed as an Apollo query. The three constructor
 * values are written out as GraphQL variables by Jira_MobileGetActivitiesQuery_VariablesAdapter,
 * and the fixed document from the companion object is sent with them. The reply is parsed into the
 * nested Data classes by the adapter that adapter() returns. The document hard-codes the filter to
 * Jira issues on the one cloudId, so only page size, cursor and site change between calls. To page
 * forward, pass the cursor of the last Edge as endCursor while PageInfo.hasNextPage is true.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.Jira_MobileGetActivitiesQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.Jira_MobileGetActivitiesQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.Jira_MobileGetActivitiesQuerySelections
import com.atlassian.android.jira.agql.graphql.type.ActivityEventType

/**
 * The signed-in user's recent issue activity on one site, a page at a time: pageSize becomes
 * `first`, endCursor (absent for the first page) becomes `after`, and cloudId picks the site.
 */
data class Jira_MobileGetActivitiesQuery(
  val pageSize: Int,
  val endCursor: Optional<String?> = Optional.Absent,
  val cloudId: String,
) : Query<Jira_MobileGetActivitiesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes pageSize, endCursor and cloudId as JSON through the shared variables adapter, which
   * decides how an Absent endCursor is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Jira_MobileGetActivitiesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      Jira_MobileGetActivitiesQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the top-level "data" field of type Query, with the selection tree held in
   * Jira_MobileGetActivitiesQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.atlassian.android.jira.agql.graphql.type.Query.type
      )
          .selections(Jira_MobileGetActivitiesQuerySelections.__root)
          .build()

  /**
   * Every level from activities down to edges may be null, so a caller has to null-check each step
   * before reading edges. Only hasNextPage and each edge's cursor are non-null.
   */
  data class Data(
    val activities: Activities?,
  ) : Query.Data

  data class Activities(
    val myActivities: MyActivities?,
  )

  data class MyActivities(
    val all: All?,
  )

  data class All(
    val pageInfo: PageInfo?,
    val edges: List<Edge>?,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
  )

  data class Edge(
    val cursor: String,
    val node: Node?,
  )

  data class Node(
    val timestamp: String?,
    val issue: Issue?,
  )

  /**
   * id is non-null, while issueId, summary and iconUrl may be missing. issueKey is reachable only
   * through extension, and only for the ActivitiesJiraIssue case.
   */
  data class Issue(
    val id: String,
    val issueId: String?,
    val summary: String?,
    val iconUrl: String?,
    val events: List<Event>?,
    val extension: Extension?,
  )

  data class Event(
    val eventType: ActivityEventType?,
  )

  /**
   * onActivitiesJiraIssue is set only when __typename is ActivitiesJiraIssue.
   */
  data class Extension(
    val __typename: String,
    val onActivitiesJiraIssue: OnActivitiesJiraIssue?,
  )

  data class OnActivitiesJiraIssue(
    val issueKey: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "89d33c4068d2d6b9844ec64f33ae580f3bf1d59d17fe670a4b5a31386d8e2874"

    /**
     * The minimized GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """
        |query jira_MobileGetActivities(${"$"}pageSize: Int!, ${"$"}endCursor: String, ${"$"}cloudId: ID!) { activities { myActivities { all(first: ${"$"}pageSize, after: ${"$"}endCursor, filters: [{ type: AND arguments: { cloudIds: [${"$"}cloudId] products: ["jira"] objectTypes: ["issue"] } }]) { pageInfo { hasNextPage } edges { cursor node { timestamp issue { id issueId summary iconUrl events { eventType } extension { __typename ... on ActivitiesJiraIssue { issueKey } } } } } } } } }
        """.trimMargin()

    /**
     * Equals the operation name declared inside OPERATION_DOCUMENT, and is what name() returns.
     */
    const val OPERATION_NAME: String = "jira_MobileGetActivities"
  }
}
