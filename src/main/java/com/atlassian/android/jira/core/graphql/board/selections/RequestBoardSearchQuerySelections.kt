/*
 * Builds the compiled selection tree for the board search: mobile holds boards, and each board
 * holds __typename plus the BoardShortFragment selections. The lists are built from the inside
 * out, so each level can reference the one below it. Only __root is public, and
 * RequestBoardSearchQuery.rootField uses it.
 */
package com.atlassian.android.jira.core.graphql.board.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.graphql.fragment.selections.BoardShortFragmentSelections
import com.atlassian.android.jira.core.graphql.type.Board
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.Mobile

object RequestBoardSearchQuerySelections {
  /**
   * __typename is declared non-null, and the fragment applies only when the object's type is
   * Board.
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
   * boards is a nullable list of non-null Board. Its query and limit arguments take the
   * operation's variables of the same names.
   */
  private val __mobile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "boards",
      type = Board.type.notNull().list()
    ).arguments(listOf(
      CompiledArgument.Builder(name = "query", value = CompiledVariable("query")).build(),
      CompiledArgument.Builder(name = "limit", value = CompiledVariable("limit")).build()
    )).selections(__boards).build()
  )

  /**
   * Declared last because Kotlin initializes object properties in order, and __mobile would still
   * be null if it came later.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mobile",
      type = Mobile.type
    ).selections(__mobile).build()
  )
}
