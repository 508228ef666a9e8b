/*
 * Turns GraphQL and database records into the burndown filter and sprint models. Each enum is
 * found by scanning its constants for an equal raw string, and any string with no match becomes
 * UNKNOWN rather than throwing. The database path maps each stored sprint and each stored
 * statistic string, and converts sprint dates with asDateTimeOrNull.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown.data

import com.atlassian.android.jira.core.features.reports.charts.burndown.data.local.DbBurndownChartFilters
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.local.DbBurndownSprint
import com.atlassian.android.jira.agql.graphql.type.SprintReportsEstimationStatisticType as AgqlSprintReportsEstimationStatisticType

fun AgqlSprintReportsEstimationStatisticType.toModel(): SprintReportsEstimationStatisticType {
    return SprintReportsEstimationStatisticType.values().firstOrNull {
        it.rawValue == rawValue
    } ?: SprintReportsEstimationStatisticType.UNKNOWN
}

fun DbBurndownChartFilters.toModel(): BurndownChartFilters {
    val sprints: List<BurndownSprint> = sprints.map { it.toModel() }
    val estimationStatisticFilters = estimationStatistic.map { it.estimationStatisticFrom() }
    return BurndownChartFilters(sprints, estimationStatisticFilters)
}

private fun DbBurndownSprint.toModel(): BurndownSprint {
    // Arguments are positional, so they must stay in the constructor's order: id, name, goal,
    // start, end, state.
    return BurndownSprint(id, name, goal, startDate.asDateTimeOrNull(), endDate.asDateTimeOrNull(), sprintState.sprintStateFrom())
}

private fun String.estimationStatisticFrom(): SprintReportsEstimationStatisticType {
    return SprintReportsEstimationStatisticType.values().firstOrNull {
        it.rawValue == this
    } ?: SprintReportsEstimationStatisticType.UNKNOWN
}

/**
 * Matching is case-sensitive, so "active" gives UNKNOWN rather than ACTIVE.
 */
private fun String.sprintStateFrom(): BurndownSprintState {
    return BurndownSprintState.values().firstOrNull {
        it.rawValue == this
    } ?: BurndownSprintState.UNKNOWN
}
