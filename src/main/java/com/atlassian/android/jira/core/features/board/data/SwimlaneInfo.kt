/*
 * Describes a board's swimlane setup: chosen strategy id, allowed strategies, edit permission and
 * custom swimlanes.
 */
package com.atlassian.android.jira.core.features.board.data

val EMPTY_SWIMLANE = SwimlaneStrategy(SwimlaneStrategyId.None, SwimlaneStrategyId.None.name)

data class SwimlaneInfo(
        val swimlaneStrategyId: SwimlaneStrategyId = SwimlaneStrategyId.None,
        val validStrategies: List<SwimlaneStrategy> = emptyList(),
        val canEdit: Boolean = false,
        val swimlanes: List<CustomSwimlane> = emptyList()
) {
    val swimlaneStrategy: SwimlaneStrategy by lazy {
        // Computed once on first read; an id missing from validStrategies yields EMPTY_SWIMLANE.
        validStrategies.firstOrNull { it.id == swimlaneStrategyId } ?: EMPTY_SWIMLANE
    }
}
