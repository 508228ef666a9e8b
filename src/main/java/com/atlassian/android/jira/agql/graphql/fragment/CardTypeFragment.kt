package com.atlassian.android.jira.agql.graphql.fragment

/**
 * A type of card
 */
data class CardTypeFragment(
  /**
   * The identifier for the card type
   */
  val id: String?,
  /**
   * The human-readable card type name
   */
  val name: String?,
  /**
   * The URL of the icon for the card type
   */
  val iconUrl: String?,
  /**
   * The hierarchy level type of this card type
   */
  val hierarchyLevelType: String?,
)
