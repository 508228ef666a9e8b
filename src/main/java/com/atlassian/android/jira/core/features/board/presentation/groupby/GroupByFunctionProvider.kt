/*
 * Picks the grouping implementation that matches a swimlane strategy id.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId

interface GroupByFunctionProvider {
    fun provide(strategyId: SwimlaneStrategyId): GroupByFunction
}
