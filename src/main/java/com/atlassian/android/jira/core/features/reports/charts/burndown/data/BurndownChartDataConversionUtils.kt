/*
 * Converts burndown chart query results into two shapes: domain models (BurndownChartData) and
 * database rows (DbBurndownChartData), and converts stored rows back into domain models. The
 * network-to-model path parses timestamp strings into Joda DateTime values and maps raw enum
 * strings to domain enums, falling back to unknown values. The network-to-database path keeps
 * timestamps and enum values as raw strings, and DbBurndownChartData.toModel parses them when the
 * rows are read back. Null list entries in the query result are dropped with mapNotNull, while
 * stored lists are mapped entry by entry as they are.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown.data

import com.atlassian.android.jira.agql.graphql.GetBurndownChartDataQuery
import com.atlassian.android.jira.agql.graphql.type.SprintState
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.local.DbBurndownChartData
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.local.DbBurndownChartFilters
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.local.DbBurndownSprint
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.local.DbScopeChangeEvent
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.local.DbSprintEndEvent
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.local.DbSprintEventIssue
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.local.DbSprintStartEvent
import org.joda.time.DateTime

/**
 * Chart start and end times may be absent and become null. Event timestamps go through asDateTime,
 * so a malformed timestamp string makes the whole conversion throw. lastUpdated comes from the
 * caller, not from the response.
 */
fun GetBurndownChartDataQuery.BurndownChart.toModel(lastUpdated: DateTime): BurndownChartData =
    BurndownChartData(
        startTime = chart.startTime.asDateTimeOrNull(),
        endTime = chart.endTime.asDateTimeOrNull(),
        sprintStartEvent = chart.sprintStartEvent.toModel(),
        scopeChangeEvents = chart.scopeChangeEvents.mapNotNull { it?.toModel() },
        sprintEndEvent = chart.sprintEndEvent?.toModel(),
        lastUpdated = lastUpdated,
        filters = filters.toModel()
    )

/**
 * Null sprint or statistic entries are skipped, so the resulting lists can be shorter than the
 * query lists but keep their order.
 */
fun GetBurndownChartDataQuery.Filters.toModel() =
    BurndownChartFilters(
        sprints = sprints.mapNotNull { it?.toModel() },
        estimationStatistic = estimationStatistic.mapNotNull {
            it?.toModel()
        }
    )

private fun GetBurndownChartDataQuery.Sprint.toModel() =
    BurndownSprint(
        id = id,
        name = name,
        goal = goal,
        startDate = startDate.asDateTimeOrNull(),
        endDate = endDate.asDateTimeOrNull(),
        sprintState = sprintState.toModel()
    )

/**
 * Compares the raw string with the rawValue of each ScopeChangeEventType in declaration order. A
 * null string, or one that matches no entry, gives UNKNOWN_EVENT instead of an error.
 */
private fun String?.toModel(): ScopeChangeEventType =
    ScopeChangeEventType.values().firstOrNull { event -> event.rawValue == this } ?: ScopeChangeEventType.UNKNOWN_EVENT

/**
 * Matches on rawValue strings across the two enum types, so a BurndownSprintState entry is chosen
 * only if its rawValue equals the query enum's rawValue. Any value without a match maps to
 * UNKNOWN.
 */
private fun SprintState.toModel(): BurndownSprintState =
    BurndownSprintState.values().firstOrNull { sprintState -> sprintState.rawValue == rawValue } ?: BurndownSprintState.UNKNOWN

private fun GetBurndownChartDataQuery.ScopeChangeEvent.toModel(): ScopeChangeEvent =
    ScopeChangeEvent(
        timestamp = timestamp.asDateTime(),
        issueKey = issueKey,
        issueSummary = issueSummary,
        eventType = eventType.toModel(),
        scope = scope,
        completion = completion,
        remaining = remaining,
        prevCompletion = prevCompletion,
        prevScope = prevScope,
        prevRemaining = prevRemaining
    )

private fun GetBurndownChartDataQuery.SprintStartEvent.toModel(): SprintStartEvent =
    SprintStartEvent(
        scopeEstimate = scopeEstimate,
        timestamp = timestamp.asDateTime(),
        issueList = issueList.mapNotNull { it?.toModel() },
    )

private fun GetBurndownChartDataQuery.SprintEndEvent.toModel(): SprintEndEvent =
    SprintEndEvent(
        remainingEstimate = remainingEstimate,
        timestamp = timestamp.asDateTime(),
        issueList = issueList.mapNotNull { it?.toModel() },
    )

/**
 * IssueList and IssueList1 are separate types that carry the same issueListFragment. Both convert
 * it the same way, so issues from start and end events share one model shape.
 */
private fun GetBurndownChartDataQuery.IssueList.toModel() =
    issueListFragment.let {
        SprintEventIssue(
            issueKey = it.issueKey,
            issueSummary = it.issueSummary,
            estimate = it.estimate,
        )
    }

private fun GetBurndownChartDataQuery.IssueList1.toModel() =
    issueListFragment.let {
        SprintEventIssue(
            issueKey = it.issueKey,
            issueSummary = it.issueSummary,
            estimate = it.estimate,
        )
    }

/**
 * Timestamps and the scope event type are stored as the unparsed strings from the query. A bad
 * timestamp is therefore saved without error and only throws later, when
 * DbBurndownChartData.toModel parses it.
 */
fun GetBurndownChartDataQuery.BurndownChart.toDb(lastUpdated: DateTime): DbBurndownChartData =
    DbBurndownChartData(
        startTime = chart.startTime,
        endTime = chart.endTime,
        sprintStartEvent = chart.sprintStartEvent.toDb(),
        scopeChangeEvents = chart.scopeChangeEvents.mapNotNull { it?.toDb() },
        sprintEndEvent = chart.sprintEndEvent?.toDb(),
        lastUpdated = lastUpdated,
        filters = filters.toDb()
    )

/**
 * Statistics are stored as their rawValue strings, and null entries are dropped.
 */
fun GetBurndownChartDataQuery.Filters.toDb() =
    DbBurndownChartFilters(
        sprints = sprints.mapNotNull { it?.toDb() },
        estimationStatistic = estimationStatistic.mapNotNull { it?.rawValue }
    )

/**
 * The sprint state is stored as its rawValue string, and the sprint dates stay as strings.
 */
private fun GetBurndownChartDataQuery.Sprint.toDb() =
    DbBurndownSprint(
        id = id,
        name = name,
        goal = goal,
        startDate = startDate,
        endDate = endDate,
        sprintState = sprintState.rawValue
    )

private fun GetBurndownChartDataQuery.ScopeChangeEvent.toDb(): DbScopeChangeEvent =
    DbScopeChangeEvent(
        timestamp = timestamp,
        issueKey = issueKey,
        issueSummary = issueSummary,
        eventType = eventType,
        scope = scope,
        completion = completion,
        remaining = remaining,
        prevCompletion = prevCompletion,
        prevScope = prevScope,
        prevRemaining = prevRemaining
    )

private fun GetBurndownChartDataQuery.SprintStartEvent.toDb(): DbSprintStartEvent =
    DbSprintStartEvent(
        scopeEstimate = scopeEstimate,
        timestamp = timestamp,
        issueList = issueList.mapNotNull { it?.toDb() }
    )

private fun GetBurndownChartDataQuery.IssueList.toDb() =
    issueListFragment.let {
        DbSprintEventIssue(
            issueKey = it.issueKey,
            issueSummary = it.issueSummary,
            estimate = it.estimate,
        )
    }

private fun GetBurndownChartDataQuery.IssueList1.toDb() =
    issueListFragment.let {
        DbSprintEventIssue(
            issueKey = it.issueKey,
            issueSummary = it.issueSummary,
            estimate = it.estimate,
        )
    }

private fun GetBurndownChartDataQuery.SprintEndEvent.toDb() =
    DbSprintEndEvent(
        remainingEstimate = remainingEstimate,
        timestamp = timestamp,
        issueList = issueList.mapNotNull { it?.toDb() }
    )

/**
 * The stored lists are non-nullable, so map is used instead of mapNotNull. lastUpdated is already
 * a DateTime and is passed through unchanged.
 */
fun DbBurndownChartData.toModel() =
    BurndownChartData(
        startTime = startTime.asDateTimeOrNull(),
        endTime = endTime.asDateTimeOrNull(),
        sprintStartEvent = sprintStartEvent.toModel(),
        scopeChangeEvents = scopeChangeEvents.map { it.toModel() },
        sprintEndEvent = sprintEndEvent?.toModel(),
        lastUpdated = lastUpdated,
        filters = filters.toModel()
    )

private fun DbScopeChangeEvent.toModel() =
    ScopeChangeEvent(
        timestamp = timestamp.asDateTime(),
        issueKey = issueKey,
        issueSummary = issueSummary,
        eventType = eventTypeFrom(eventType),
        scope = scope,
        completion = completion,
        remaining = remaining,
        prevCompletion = prevCompletion,
        prevScope = prevScope,
        prevRemaining = prevRemaining,
    )

/**
 * Uses the same rawValue matching and UNKNOWN_EVENT fallback as String?.toModel, so cached and
 * freshly fetched events resolve to the same types. A change to one mapping must be repeated in
 * the other.
 */
private fun eventTypeFrom(eventType: String?): ScopeChangeEventType =
    ScopeChangeEventType.values().firstOrNull { event -> event.rawValue == eventType } ?: ScopeChangeEventType.UNKNOWN_EVENT

private fun DbSprintStartEvent.toModel() =
    SprintStartEvent(
        scopeEstimate = scopeEstimate,
        timestamp = timestamp.asDateTime(),
        issueList = issueList.map { it.toModel() },
    )

private fun DbSprintEventIssue.toModel() =
    SprintEventIssue(
        issueKey = issueKey,
        issueSummary = issueSummary,
        estimate = estimate,
    )

private fun DbSprintEndEvent.toModel() =
    SprintEndEvent(
        remainingEstimate = remainingEstimate,
        timestamp = timestamp.asDateTime(),
        issueList = issueList.map { it.toModel() }
    )

/**
 * Joda's DateTime.parse reads ISO-8601 text and throws IllegalArgumentException on input it cannot
 * parse.
 */
fun String.asDateTime(): DateTime = DateTime.parse(this)

/**
 * Only null maps to null. A non-null string that is malformed still throws, just as in asDateTime.
 */
fun String?.asDateTimeOrNull(): DateTime? = this?.asDateTime()
