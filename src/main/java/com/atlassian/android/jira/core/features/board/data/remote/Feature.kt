package com.atlassian.android.jira.core.features.board.data.remote

/**
 * Represents a board feature. A feature may have other features as prerequisites
 */
data class Feature internal constructor(
  val key: String,
  val status: String?,
  val toggle: String?,
  val category: String,
  val prerequisites: List<Feature>
)
