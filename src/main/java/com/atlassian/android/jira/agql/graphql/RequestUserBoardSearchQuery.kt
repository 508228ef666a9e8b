/*
 * Defines an Apollo GraphQL query that searches one cloud location for Jira boards filtered by a
 * user, asking for at most pageSize results. The variables adapter writes the four constructor
 * values as the operation's variables. The response adapter parses the reply into the nested Data,
 * Search, Search1, Edge and Node classes. Each node's fields come from the inlined
 * BoardSearchResultsFragment.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.RequestUserBoardSearchQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.RequestUserBoardSearchQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment
import com.atlassian.android.jira.agql.graphql.selections.RequestUserBoardSearchQuerySelections

data class RequestUserBoardSearchQuery(
  val userARI: String,
  val cloudARI: String,
  val experience: String,
  val pageSize: Int
) : Query<RequestUserBoardSearchQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter receives this instance, so renaming a property also changes what it must
   * read.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = RequestUserBoardSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = RequestUserBoardSearchQuery_ResponseAdapter.Data.obj()

  /**
   * Gives Apollo the selection tree under the root Query type that matches the fields requested in
   * OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.atlassian.android.jira.agql.graphql.type.Query.type
  ).selections(RequestUserBoardSearchQuerySelections.__root).build()

  data class Data(
    val search: Search?
  ) : Query.Data

  /**
   * Search wraps the outer search field and Search1 the inner filtered search. Either may be null,
   * so a missing level yields no edges rather than an empty list.
   */
  data class Search(
    val search: Search1?
  )

  data class Search1(
    val edges: List<Edge?>
  )

  data class Edge(
    val node: Node?
  )

  /**
   * __typename records the concrete result type, which decides whether the board-only fragment
   * fields are present.
   */
  data class Node(
    val __typename: String,
    val boardSearchResultsFragment: BoardSearchResultsFragment
  )

  companion object {
    const val OPERATION_ID =
        "dc259e89151f420c8e4ae9b1a3bd6e99a0d1803742769c2be6b003dfa5040e40"

    /**
     * Each dollar sign is escaped so Kotlin keeps it literally as a GraphQL variable marker
     * instead of a string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query RequestUserBoardSearch(\$userARI: ID!, \$cloudARI: String!, \$experience: String!, \$pageSize: Int!) { search { search(filters: { locations: [\$cloudARI] entities: [\"ati:cloud:jira:board\"] jiraFilters: { boardFilter: { userARI: \$userARI }  }  } , experience: \$experience, first: \$pageSize) { edges { node { __typename ...BoardSearchResultsFragment } } } } }  fragment BoardSearchResultsFragment on SearchResult { __typename id title iconUrl type description ... on SearchResultJiraBoard { boardId favourite product isSimpleBoard container { __typename ... on SearchResultJiraBoardProjectContainer { projectId projectKey projectName projectTypeKey } ... on SearchResultJiraBoardUserContainer { userId userName userAccountId } } } }"

    const val OPERATION_NAME: String = "RequestUserBoardSearch"
  }
}
