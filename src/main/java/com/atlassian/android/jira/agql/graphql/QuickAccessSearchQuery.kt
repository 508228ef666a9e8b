/*
 * Declares an Apollo GraphQL query that searches one cloud site for quick-access results and
 * returns each hit's shared result fragment. An instance carries the five variables, which
 * serializeVariables writes through the generated variables adapter. The response adapter parses
 * the reply into the nested Data, Search, Search1, Edge and Node classes. rootField exposes the
 * compiled selection tree matching the query document.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.QuickAccessSearchQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.QuickAccessSearchQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.QuickAccessSearchResultFragment
import com.atlassian.android.jira.agql.graphql.selections.QuickAccessSearchQuerySelections

/**
 * Each property becomes the GraphQL variable of the same name; cloudId is sent as the only entry
 * of the locations filter, filters as the entity list, and pageSize as the first argument.
 */
data class QuickAccessSearchQuery(
  val cloudId: String,
  val experience: String,
  val query: String,
  val filters: List<String>,
  val pageSize: Int,
) : Query<QuickAccessSearchQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    QuickAccessSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parsing starts at Data and descends through the nested classes declared below.
   */
  override fun adapter(): Adapter<Data> = QuickAccessSearchQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.agql.graphql.type.Query.type
  )
    .selections(QuickAccessSearchQuerySelections.__root)
    .build()

  data class Data(
    val search: Search?,
  ) : Query.Data

  /**
   * The two search levels mirror the document's search { search(...) } nesting, and Search1 holds
   * the inner paged result.
   */
  data class Search(
    val search: Search1?,
  )

  data class Search1(
    val edges: List<Edge>,
  )

  /**
   * node is nullable, so an edge may carry no result.
   */
  data class Edge(
    val node: Node?,
  )

  /**
   * __typename shows which branch of the fragment, such as project or board, was filled.
   */
  data class Node(
    val __typename: String,
    val quickAccessSearchResultFragment: QuickAccessSearchResultFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "4298bdb1d6aed3c90ec7e42c1f4fb886ed052675d38001e795e91812e4b96551"

    /**
     * Each ${'$'} yields a literal dollar sign, so Kotlin does not read $cloudId and the other
     * variables as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query QuickAccessSearch(${'$'}cloudId: String!, ${'$'}experience: String!, ${'$'}query: String!, ${'$'}filters: [String!]!, ${'$'}pageSize: Int!) { search { search(filters: { locations: [${'$'}cloudId] entities: ${'$'}filters } , experience: ${'$'}experience, query: ${'$'}query, first: ${'$'}pageSize) { edges { node { __typename ...QuickAccessSearchResultFragment } } } } }  fragment QuickAccessSearchResultFragment on SearchResult { __typename id title iconUrl url type description ... on SearchResultJiraProject { projectType } ... on SearchResultJiraBoard { container { __typename ... on SearchResultJiraBoardUserContainer { userAccountId userName } ... on SearchResultJiraBoardProjectContainer { projectKey projectName projectId } } } }"

    const val OPERATION_NAME: String = "QuickAccessSearch"
  }
}
