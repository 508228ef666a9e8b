/*
 * Describes a project fragment's selections for Apollo: eleven scalar fields plus a boards list
 * whose items are read through a nested board fragment. Each board reuses
 * BoardShortFragmentSelections.__root inside a fragment spread, so a change to that list's fields
 * reaches here with no edit in this file.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.graphql.type.Board
import com.atlassian.android.jira.core.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.Long
import com.atlassian.android.jira.core.graphql.fragment.selections.BoardShortFragmentSelections

object ProjectFragmentSelections {
  /**
   * Each board selects __typename, a non-null string, next to a fragment spread on Board. Board is
   * the spread's only possible type, so the spread's fields apply to every board item.
   */
  private val __boards: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Board",
      possibleTypes = listOf("Board")
    ).selections(BoardShortFragmentSelections.__root).build()
  )

  /**
   * lastAccessed uses the schema's Long type from this package rather than a built-in scalar.
   * boards as a whole may be null, but notNull() on Board means no item inside the list may be
   * null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "avatarUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "projectTypeKey",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "canEditSettings",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "simplified",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "lastAccessed",
      type = Long.type
    ).build(),
    CompiledField.Builder(
      name = "isPrivate",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isFavourite",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "boards",
      type = Board.type.notNull().list()
    ).selections(__boards).build()
  )
}
