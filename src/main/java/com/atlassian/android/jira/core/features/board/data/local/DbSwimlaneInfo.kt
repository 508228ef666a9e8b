/*
 * Stored swimlane settings: the chosen strategy id, the allowed strategies, edit permission and
 * custom lanes.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbSwimlaneInfo(
    val swimlaneStrategyId: String,
    val validStrategies: List<DbSwimlaneStrategy>,
    val canEdit: Boolean,
    val swimlanes: List<DbCustomSwimlane>
)
