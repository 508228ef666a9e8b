/*
 * A GraphQL query that lists the personal boards of one account, given by accountId. Variables go
 * out through RequestPersonalBoardSearchQuery_VariablesAdapter. The reply comes back through
 * RequestPersonalBoardSearchQuery_ResponseAdapter into Data, Mobile and PersonalBoard. rootField
 * exposes the same selections from RequestPersonalBoardSearchQuerySelections as a compiled field
 * named "data". Each board is read as BoardShortFragment, like in the board search query.
 */
package com.atlassian.android.jira.core.graphql.board

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.graphql.board.adapter.RequestPersonalBoardSearchQuery_ResponseAdapter
import com.atlassian.android.jira.core.graphql.board.adapter.RequestPersonalBoardSearchQuery_VariablesAdapter
import com.atlassian.android.jira.core.graphql.board.selections.RequestPersonalBoardSearchQuerySelections
import com.atlassian.android.jira.core.graphql.fragment.BoardShortFragment

data class RequestPersonalBoardSearchQuery(
  val accountId: String
) : Query<RequestPersonalBoardSearchQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RequestPersonalBoardSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Plain obj() at the root, because the rewind that needs buffering happens only inside
   * PersonalBoard.
   */
  override fun adapter(): Adapter<Data> = RequestPersonalBoardSearchQuery_ResponseAdapter.Data.obj()

  /**
   * The compiled root is named "data" and typed as the schema's Query, and it nests the mobile →
   * personalBoards → fragment selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.core.graphql.type.Query.type
  )
    .selections(selections = RequestPersonalBoardSearchQuerySelections.__root)
    .build()

  /**
   * mobile stays null if the reply lacks it or sends JSON null.
   */
  data class Data(
    val mobile: Mobile?
  ) : Query.Data

  /**
   * The list itself may be null, while the selections declare each entry non-null.
   */
  data class Mobile(
    val personalBoards: List<PersonalBoard>?
  )

  /**
   * Keeps __typename beside the fragment fields, and both come from the same JSON object.
   */
  data class PersonalBoard(
    val __typename: String,
    val boardShortFragment: BoardShortFragment
  )

  companion object {
    const val OPERATION_ID: String = "8374ccba7ff2cc733e1bbad33a85a17cb39e8768db230bb14ed49b9364146e72"

    const val OPERATION_NAME: String = "RequestPersonalBoardSearch"

    /**
     * The query text carries the BoardShortFragment definition after the operation so the spread
     * resolves. accountId is declared String!, so it must not be null.
     */
    val OPERATION_DOCUMENT: String
      get() = "query RequestPersonalBoardSearch(\$accountId: String!) { mobile { personalBoards(accountId: \$accountId) { __typename ...BoardShortFragment } } }  fragment BoardShortFragment on Board { id type name selfLink moduleKey location { type id contextualKey name avatarUrl } lastAccessed isNextGen }"
  }
}
