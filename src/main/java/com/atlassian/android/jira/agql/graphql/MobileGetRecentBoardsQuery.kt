/*
 * Defines a GraphQL query that asks the search service for recently viewed Jira boards and turns
 * the reply into typed Kotlin objects. The Apollo runtime calls serializeVariables to send the
 * constructor values as the query's variables. It then reads the JSON reply through adapter() into
 * Data, which holds Search, which holds a list of Recent items. Each Recent item keeps its
 * __typename and the fields of BoardSearchResultsFragment. rootField supplies the same selection
 * set as a compiled tree rooted at the schema's Query type.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.MobileGetRecentBoardsQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.MobileGetRecentBoardsQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragment
import com.atlassian.android.jira.agql.graphql.selections.MobileGetRecentBoardsQuerySelections

/**
 * The three constructor values map one to one onto the non-null variables $cloudId, $experience
 * and $limit in the document, so none of them can be omitted.
 */
data class MobileGetRecentBoardsQuery(
  val cloudId: String,
  val experience: String,
  val limit: Int,
) : Query<MobileGetRecentBoardsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The generated variables adapter writes cloudId, experience and limit from this instance into
    // the variables JSON object.
    MobileGetRecentBoardsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated object adapter so that the whole response "data" object parses into
   * a Data instance.
   */
  override fun adapter(): Adapter<Data> =
      MobileGetRecentBoardsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds a field tree that mirrors the document's selections, rooted at a field named "data" of
   * the schema Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.agql.graphql.type.Query.type
  )
    .selections(MobileGetRecentBoardsQuerySelections.__root)
    .build()

  /**
   * search is nullable, so a reply whose search field is null still parses, with search set to
   * null.
   */
  data class Data(
    val search: Search?,
  ) : Query.Data

  /**
   * A null recent and an empty list are kept apart, so callers can tell a missing field from zero
   * results.
   */
  data class Search(
    val recent: List<Recent>?,
  )

  /**
   * The board-only fields in the fragment are filled only when the result's type is
   * SearchResultJiraBoard; __typename records which type came back.
   */
  data class Recent(
    val __typename: String,
    val boardSearchResultsFragment: BoardSearchResultsFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "79791736df7fe9de01177db51a50281b145c8c2ff2c33245ffe2d1934f3d8126"

    /**
     * cloudId is sent as the only entry in the locations filter, and entities is fixed to the
     * board entity, so only boards from that one site are returned, at most limit of them.
     */
    val OPERATION_DOCUMENT: String
      get() = "query MobileGetRecentBoards(${'$'}cloudId: String!, ${'$'}experience: String!, ${'$'}limit: Int!) { search { recent(filters: { locations: [${'$'}cloudId] entities: [\"ati:cloud:jira:board\"] } , experience: ${'$'}experience, limit: ${'$'}limit) { __typename ...BoardSearchResultsFragment } } }  fragment BoardSearchResultsFragment on SearchResult { __typename id title iconUrl type description ... on SearchResultJiraBoard { boardId favourite product isSimpleBoard container { __typename ... on SearchResultJiraBoardProjectContainer { projectId projectKey projectName projectTypeKey } ... on SearchResultJiraBoardUserContainer { userId userName userAccountId } } } }"

    const val OPERATION_NAME: String = "MobileGetRecentBoards"
  }
}
