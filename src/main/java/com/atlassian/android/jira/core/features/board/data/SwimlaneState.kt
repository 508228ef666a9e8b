/*
 * Pairs a swimlane strategy with per-key collapsed flags.
 */
package com.atlassian.android.jira.core.features.board.data

data class SwimlaneState(
        val strategyId: SwimlaneStrategyId,
        val collapsedState: Map<String, Boolean>
)
