/*
 * Describes a GraphQL query that takes one board id and fetches the current user's permissions,
 * whether card media is enabled on that board, and the cover media of each card. The class gives
 * the Apollo runtime a fixed id, document text and name. It writes boardId through the variables
 * adapter and decodes the response through the response adapter into the nested data classes,
 * which follow the selection set field by field.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.GetBoardMediaQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.GetBoardMediaQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.GetBoardMediaQuerySelections

data class GetBoardMediaQuery(
  val boardId: String
) : Query<GetBoardMediaQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter reads boardId from this instance to fill the $boardId variable, which the
    // document declares as non-null ID!.
    GetBoardMediaQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetBoardMediaQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.agql.graphql.type.Query.type
  ).selections(selections = GetBoardMediaQuerySelections.__root).build()

  data class Data(
    val boardScope: BoardScope?
  ) : Query.Data

  companion object {
    /**
     * Returned by id() as the identifier for OPERATION_DOCUMENT, so the two must be kept as a
     * pair.
     */
    const val OPERATION_ID: String =
        "c698b2400490e79f5e1e4ab1d6d7cdf2937fbe03693d12e7372b597e138c993e"

    /**
     * ${'$'} writes a literal dollar sign, so Kotlin does not read $boardId as string
     * interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetBoardMedia(${'$'}boardId: ID!) { boardScope(boardId: ${'$'}boardId) { currentUser { permissions } board { id name cardMedia { enabled } cards { id key coverMedia { attachmentId attachmentMediaApiId clientId endpointUrl hiddenByUser token } } } } }"

    const val OPERATION_NAME: String = "GetBoardMedia"
  }

  data class BoardScope(
    val currentUser: CurrentUser,
    val board: Board?
  )

  data class CurrentUser(
    val permissions: List<String?>
  )

  data class Board(
    val id: String?,
    val name: String?,
    val cardMedia: CardMedia?,
    val cards: List<Card?>?
  )

  data class CardMedia(
    val enabled: Boolean
  )

  data class Card(
    val id: String?,
    val key: String?,
    val coverMedia: CoverMedia?
  )

  data class CoverMedia(
    val attachmentId: Long?,
    val attachmentMediaApiId: String?,
    val clientId: String?,
    val endpointUrl: String?,
    val hiddenByUser: Boolean,
    val token: String?
  )
}
