/*
 * Describes one GraphQL query for one cloud site. It fetches four item counts, each filtered by
 * its own JQL string, and two sets of item groups, one grouped by status and one by priority. The
 * Apollo runtime calls serializeVariables to send the seven constructor values as variables. It
 * uses document, id and name to identify the operation, and the adapter from adapter() to parse
 * the JSON response into the nested Data classes. rootField supplies the selection tree that
 * describes which fields were requested.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.GetSummaryDetailsQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.GetSummaryDetailsQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.GetSummaryDetailsQuerySelections

/**
 * Each property is sent as the GraphQL variable of the same name. All seven are declared non-null
 * in the document, so each must hold a value.
 */
data class GetSummaryDetailsQuery(
  val cloudId: String,
  val doneCountJQL: String,
  val updatedCountJQL: String,
  val createdCountJQL: String,
  val dueCountJQL: String,
  val issuesByStatusJQL: String,
  val issuesByPriorityJQL: String
) : Query<GetSummaryDetailsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetSummaryDetailsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the variables adapter, which writes this object's properties into the JSON
    // variables map.
    GetSummaryDetailsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The root is a field named "data" of the schema's Query type, carrying the selections built for
   * this query.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.atlassian.android.jira.core.gira.type.Query.type
    ).selections(GetSummaryDetailsQuerySelections.__root
        ).build()

  /**
   * Each of the three root selections is nullable and may be absent independently of the others.
   */
  data class Data(
    val jira: Jira?,
    val issuesByStatus: IssuesByStatus?,
    val issuesByPriority: IssuesByPriority?
  ) : Query.Data

  /**
   * All four counts are aliases of the same jwmViewItems field, each requested with first: 0, so
   * only totalCount is asked for and no items.
   */
  data class Jira(
    val doneCount: DoneCount?,
    val updatedCount: UpdatedCount?,
    val createdCount: CreatedCount?,
    val dueCount: DueCount?
  )

  /**
   * The inline fragment property is filled only when __typename is
   * JiraWorkManagementViewItemConnection; for any other type it is null. The numbered classes
   * below repeat this shape, one per alias.
   */
  data class DoneCount(
    val __typename: String,
    val onJiraWorkManagementViewItemConnection: OnJiraWorkManagementViewItemConnection?
  )

  data class OnJiraWorkManagementViewItemConnection(
    val totalCount: Int?
  )

  data class UpdatedCount(
    val __typename: String,
    val onJiraWorkManagementViewItemConnection: OnJiraWorkManagementViewItemConnection1?
  )

  data class OnJiraWorkManagementViewItemConnection1(
    val totalCount: Int?
  )

  data class CreatedCount(
    val __typename: String,
    val onJiraWorkManagementViewItemConnection: OnJiraWorkManagementViewItemConnection2?
  )

  data class OnJiraWorkManagementViewItemConnection2(
    val totalCount: Int?
  )

  data class DueCount(
    val __typename: String,
    val onJiraWorkManagementViewItemConnection: OnJiraWorkManagementViewItemConnection3?
  )

  data class OnJiraWorkManagementViewItemConnection3(
    val totalCount: Int?
  )

  /**
   * Groups come from jwmItemGroups grouped by "status" and capped at 50 nodes. Both the list and
   * its elements may be null.
   */
  data class IssuesByStatus(
    val nodes: List<Node?>?
  )

  /**
   * totalCount is the number of items in this group, and id identifies the group.
   */
  data class Node(
    val id: String,
    val field: Field?,
    val totalCount: Int?
  )

  /**
   * onStatusField, with the status name and category key, is set only when the field's type is
   * StatusField.
   */
  data class Field(
    val __typename: String,
    val onStatusField: OnStatusField?
  )

  data class OnStatusField(
    val name: String?,
    val category: Category?
  )

  data class Category(
    val key: String
  )

  data class IssuesByPriority(
    val nodes: List<Node1?>?
  )

  /**
   * Same shape as Node, but for groups made by "priority".
   */
  data class Node1(
    val id: String,
    val field: Field1?,
    val totalCount: Int?
  )

  data class Field1(
    val __typename: String,
    val onPriorityField: OnPriorityField?
  )

  /**
   * Set only when the group's field is a PriorityField.
   */
  data class OnPriorityField(
    val iconUrl: String?,
    val name: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "0c58a24e7c165dbbe36fe150a0eb3ef8e058f23547daae303fa0a584069793a7"

    const val OPERATION_NAME: String = "GetSummaryDetails"

    // Dollar signs are escaped so Kotlin does not read the variable names as string templates.
    // fieldIds: [] requests no extra fields on the groups.
    val OPERATION_DOCUMENT: String
      get() =
        "query GetSummaryDetails(\$cloudId: ID!, \$doneCountJQL: String!, \$updatedCountJQL: String!, \$createdCountJQL: String!, \$dueCountJQL: String!, \$issuesByStatusJQL: String!, \$issuesByPriorityJQL: String!) { jira { doneCount: jwmViewItems(cloudId: \$cloudId, jql: \$doneCountJQL, first: 0) { __typename ... on JiraWorkManagementViewItemConnection { totalCount } } updatedCount: jwmViewItems(cloudId: \$cloudId, jql: \$updatedCountJQL, first: 0) { __typename ... on JiraWorkManagementViewItemConnection { totalCount } } createdCount: jwmViewItems(cloudId: \$cloudId, jql: \$createdCountJQL, first: 0) { __typename ... on JiraWorkManagementViewItemConnection { totalCount } } dueCount: jwmViewItems(cloudId: \$cloudId, jql: \$dueCountJQL, first: 0) { __typename ... on JiraWorkManagementViewItemConnection { totalCount } } } issuesByStatus: jwmItemGroups(jql: \$issuesByStatusJQL, groupByFieldId: \"status\", fieldIds: [], first: 50) { nodes { id field { __typename ... on StatusField { name category { key } } } totalCount } } issuesByPriority: jwmItemGroups(jql: \$issuesByPriorityJQL, groupByFieldId: \"priority\", fieldIds: [], first: 50) { nodes { id field { __typename ... on PriorityField { iconUrl name } } totalCount } } }"
  }
}
