/*
 * Models one optional history entry with a required id, an optional description and timestamp, and
 * optional actor, from and to parts, each pairing a __typename with a shared fragment.
 */
package com.atlassian.android.jira.core.gira.fragment

data class AllActivityHistoryItemFragment(
    val historyItem: HistoryItem?
) {
  data class HistoryItem(
      val id: String,
      val i18nDescription: String?,
      val timestamp: Long?,
      val actor: Actor?,
      val from: From?,
      val to: To?
  )

  data class Actor(
      val __typename: String,
      val historyUserFragment: HistoryUserFragment
  )

  data class From(
      val __typename: String,
      val historyValueFragment: HistoryValueFragment
  )

  data class To(
      val __typename: String,
      val historyValueFragment: HistoryValueFragment
  )
}
