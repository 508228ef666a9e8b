/*
 * Stored swimlane state that pairs a strategy with each lane key's collapsed flag.
 */
package com.atlassian.android.jira.core.features.board.data.local

import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId

data class DbSwimlaneState(
    val strategyId: SwimlaneStrategyId,
    val collapsedState: Map<String, Boolean>
)
