/*
 * Lays out the selection tree for a board query that fetches, for one boardId, the current user's
 * board permissions, whether card media is enabled, and each card's id, key and cover media
 * details. Leaf lists come first and each parent list wraps them, so __root refers to
 * __boardScope, which refers to __currentUser and __board, and __board in turn to __cardMedia and
 * to __cards with __coverMedia nested below it.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.BoardScope
import com.atlassian.android.jira.agql.graphql.type.CardCoverMedia
import com.atlassian.android.jira.agql.graphql.type.CardMediaConfig
import com.atlassian.android.jira.agql.graphql.type.CurrentUser
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.SoftwareBoard
import com.atlassian.android.jira.agql.graphql.type.SoftwareBoardPermission
import com.atlassian.android.jira.agql.graphql.type.SoftwareCard

public object GetBoardMediaQuerySelections {
  /**
   * permissions is list().notNull(): the list is always present but its entries may be null.
   */
  private val __currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "permissions",
      type = SoftwareBoardPermission.type.list().notNull()
    ).build()
  )

  private val __cardMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The Long type is written with its full package so it is not taken as kotlin.Long. Only
   * hiddenByUser is non-null here; the attachment ids, client id, endpoint URL and token may each
   * come back null.
   */
  private val __coverMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "attachmentId",
      type = com.atlassian.android.jira.agql.graphql.type.Long.type
    ).build(),
    CompiledField.Builder(
      name = "attachmentMediaApiId",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "clientId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "endpointUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hiddenByUser",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each card carries its own nested coverMedia object, and coverMedia is nullable, so the whole
   * object may be null for a card.
   */
  private val __cards: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "coverMedia",
      type = CardCoverMedia.type
    ).selections(__coverMedia)
    .build()
  )

  private val __board: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "cardMedia",
      type = CardMediaConfig.type
    ).selections(__cardMedia)
    .build(),
    CompiledField.Builder(
      name = "cards",
      type = SoftwareCard.type.list()
    ).selections(__cards)
    .build()
  )

  /**
   * currentUser is marked non-null while board is nullable, so a response can hold the user's
   * permissions even when no board comes back.
   */
  private val __boardScope: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = CurrentUser.type.notNull()
    ).selections(__currentUser)
    .build(),
    CompiledField.Builder(
      name = "board",
      type = SoftwareBoard.type
    ).selections(__board)
    .build()
  )

  /**
   * boardId is bound from the operation's variable of the same name rather than a literal, so one
   * compiled tree serves every board.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "boardScope",
      type = BoardScope.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "boardId", 
        value = CompiledVariable("boardId")
      ).build()
    ))
    .selections(__boardScope)
    .build()
  )
}
