/*
 * Holds a card's parent item, with an optional colour and an optional card type that wraps a
 * CardTypeFragment.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class CardParentFragment(
  val id: String,
  val key: String,
  val summary: String,
  val color: String?,
  val cardType: CardType?,
) {
  data class CardType(
    val __typename: String,
    val cardTypeFragment: CardTypeFragment,
  )
}
