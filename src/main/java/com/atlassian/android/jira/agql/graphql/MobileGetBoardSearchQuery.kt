/*
 * Describes a paged GraphQL search for Jira boards within one cloud site, in the form the Apollo
 * Kotlin runtime executes. An instance carries the query variables. serializeVariables hands them
 * to a generated variables adapter, and adapter() supplies the parser that turns response JSON
 * into the nested result classes. rootField() ties the response root to the schema's Query type
 * and a precompiled selection tree, while id(), document() and name() expose the companion
 * constants that identify the operation. A result runs Data → Search → Search1 → Edge → Node,
 * where each node wraps a shared board fragment.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.MobileGetBoardSearchQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.MobileGetBoardSearchQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment
import com.atlassian.android.jira.agql.graphql.selections.MobileGetBoardSearchQuerySelections

data class MobileGetBoardSearchQuery(
  val cloudId: String,
  val experience: String,
  val query: String,
  val pageSize: Int,
  val endCursor: Optional<String?> = Optional.Absent,
) : Query<MobileGetBoardSearchQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MobileGetBoardSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MobileGetBoardSearchQuery_ResponseAdapter.Data.obj()

  /**
   * Root field named data, typed as the schema Query type, whose selections come from the
   * generated tree and must describe the same fields as the document string.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.agql.graphql.type.Query.type
  )
  .selections(selections = MobileGetBoardSearchQuerySelections.__root)
  .build()

  data class Data(
    val search: Search?,
  ) : Query.Data

  /**
   * Both levels are named search because the document nests search inside search; either can be
   * null, but a present Search1 always has a non-null edges list.
   */
  data class Search(
    val search: Search1?,
  )

  data class Search1(
    val edges: List<Edge>,
  )

  data class Edge(
    val node: Node?,
  )

  /**
   * __typename is kept next to the fragment because the fragment's inline spreads only add board
   * fields when the concrete result type is a board.
   */
  data class Node(
    val __typename: kotlin.String,
    val boardSearchResultsFragment: BoardSearchResultsFragment,
  )

  companion object {
    const val OPERATION_ID: String = "f519f3666ef552660c61d730bed1ef7e5b8947797017733754691aa1123ae203"

    val OPERATION_DOCUMENT: String
      get() = "query MobileGetBoardSearch(\$cloudId: String!, \$experience: String!, \$query: String!, \$pageSize: Int!, \$endCursor: String) { search { search(after: \$endCursor, filters: { locations: [\$cloudId] entities: [\"ati:cloud:jira:board\"] } , experience: \$experience, query: \$query, first: \$pageSize) { edges { node { __typename ...BoardSearchResultsFragment } } } } }  fragment BoardSearchResultsFragment on SearchResult { __typename id title iconUrl type description ... on SearchResultJiraBoard { boardId favourite product isSimpleBoard container { __typename ... on SearchResultJiraBoardProjectContainer { projectId projectKey projectName projectTypeKey } ... on SearchResultJiraBoardUserContainer { userId userName userAccountId } } } }"

    const val OPERATION_NAME: String = "MobileGetBoardSearch"
  }
}
