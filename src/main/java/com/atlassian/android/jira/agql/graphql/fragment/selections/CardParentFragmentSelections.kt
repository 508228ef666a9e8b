/*
 * Describes the fields requested for a card's parent: id, key, summary, color and a cardType
 * object. The cardType fields come from CardTypeFragmentSelections.__root instead of being listed
 * here.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.atlassian.android.jira.core.graphql.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.agql.graphql.type.CardPaletteColor
import com.atlassian.android.jira.agql.graphql.type.CardType
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString

object CardParentFragmentSelections {
  /**
   * Wraps the shared CardTypeFragmentSelections.__root in a CardType inline fragment next to
   * __typename, so any edit to that shared list also changes what a parent's cardType requests.
   */
  private val __cardType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CardType",
      possibleTypes = listOf("CardType")
    ).selections(CardTypeFragmentSelections.__root)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL._notNull(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "summary",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "color",
      type = CardPaletteColor.type
    ).build(),
    CompiledField.Builder(
      name = "cardType",
      type = CardType.type
    ).selections(__cardType)
    .build()
  )
}
