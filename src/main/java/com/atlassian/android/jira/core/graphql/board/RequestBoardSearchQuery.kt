/*
 * A GraphQL query that searches boards by a text query and a result limit. It ties the query text,
 * its id and its name to the two adapters that move data: the variables adapter writes query and
 * limit, and the response adapter turns the reply into Data, Mobile and Board. rootField gives the
 * same selection tree as a compiled field for code that walks responses without the text.
 */
package com.atlassian.android.jira.core.graphql.board

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.graphql.board.adapter.RequestBoardSearchQuery_ResponseAdapter
import com.atlassian.android.jira.core.graphql.board.adapter.RequestBoardSearchQuery_VariablesAdapter
import com.atlassian.android.jira.core.graphql.board.selections.RequestBoardSearchQuerySelections
import com.atlassian.android.jira.core.graphql.fragment.BoardShortFragment

data class RequestBoardSearchQuery(
  val query: String,
  val limit: Long
) : Query<RequestBoardSearchQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RequestBoardSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The root object adapter is not buffered, because only Board, nested further down, needs to
   * read its object twice.
   */
  override fun adapter(): Adapter<Data> = RequestBoardSearchQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Query, with the selections built in
   * RequestBoardSearchQuerySelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.core.graphql.type.Query.type
  )
    .selections(selections = RequestBoardSearchQuerySelections.__root)
    .build()

  /**
   * mobile is null when the reply has no mobile field or the field is JSON null.
   */
  data class Data(
    val mobile: Mobile?
  ) : Query.Data

  data class Mobile(
    val boards: List<Board>?
  )

  /**
   * Holds the board's __typename beside the BoardShortFragment fields, which are read from the
   * same JSON object.
   */
  data class Board(
    val __typename: String,
    val boardShortFragment: BoardShortFragment
  )

  companion object {
    /**
     * The SHA-256 of OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String = "811c25b40f04862ab40e7aeed02627205ecd653d25b46f937703e0e2a538f018"

    const val OPERATION_NAME: String = "RequestBoardSearch"

    /**
     * The fragment definition is appended to the operation, because the query spreads
     * BoardShortFragment and the text must stand on its own. Both variables are non-null here
     * (String!, Long!).
     */
    val OPERATION_DOCUMENT: String
      get() = "query RequestBoardSearch(\$query: String!, \$limit: Long!) { mobile { boards(query: \$query, limit: \$limit) { __typename ...BoardShortFragment } } }  fragment BoardShortFragment on Board { id type name selfLink moduleKey location { type id contextualKey name avatarUrl } lastAccessed isNextGen }"
  }
}
