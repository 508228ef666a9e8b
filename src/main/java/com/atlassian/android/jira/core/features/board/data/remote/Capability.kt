/*
 * Holds a board capability's name, whether it is enabled and whether it can be toggled, plus the
 * known capability names.
 */
package com.atlassian.android.jira.core.features.board.data.remote

/**
 * Represents one of the board's capabilities
 */
data class Capability internal constructor(
  val name: String,
  val enabled: Boolean,
  val toggleable: Boolean
) {
  companion object {
    const val BACKLOG = "BACKLOG"
    const val SPRINTS = "SPRINTS"
    const val PARALLEL_SPRINTS = "PARALLEL_SPRINTS"
    const val REPORTS = "REPORTS"
  }
}
