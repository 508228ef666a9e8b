/*
 * Holds one stored burndown chart row, with the adapters SQLDelight needs to map its structured
 * columns to and from stored values.
 */
package com.atlassian.jira.feature.reports

import app.cash.sqldelight.ColumnAdapter
import com.atlassian.android.jira.core.features.reports.charts.burndown.`data`.local.DbBurndownSprint
import com.atlassian.android.jira.core.features.reports.charts.burndown.`data`.local.DbScopeChangeEvent
import com.atlassian.android.jira.core.features.reports.charts.burndown.`data`.local.DbSprintEndEvent
import com.atlassian.android.jira.core.features.reports.charts.burndown.`data`.local.DbSprintEventIssue
import com.atlassian.android.jira.core.features.reports.charts.burndown.`data`.local.DbSprintStartEvent
import kotlin.Double
import kotlin.Long
import kotlin.String
import kotlin.collections.List
import org.joda.time.DateTime

/**
 * Nullable fields map to nullable columns; sprintEndIssues, sprintEndEvent and scopeChangeEvents
 * may be absent, while the start issues and start event are always present.
 */
public data class DbBurndownChart(
  public val id: String,
  public val startTime: Long?,
  public val endTime: Long?,
  public val lastUpdated: DateTime,
  public val sprintStartIssues: List<DbSprintEventIssue>,
  public val sprintStartEvent: DbSprintStartEvent,
  public val sprintEndIssues: List<DbSprintEventIssue>?,
  public val sprintEndEvent: DbSprintEndEvent?,
  public val scopeChangeEvents: List<DbScopeChangeEvent>?,
  public val sprints: List<DbBurndownSprint>,
  public val estimationTypes: List<String>,
  public val estimationIds: List<String>,
  public val timezone: String,
  public val daysPerWeek: Double?,
  public val hoursPerDay: Double?,
  public val timeSpent: String,
) {
  /**
   * Holds one ColumnAdapter per column whose Kotlin type is not a plain SQL type: lastUpdated is
   * stored as a Long, and the events, issue lists, sprints and estimation lists as String.
   * SQLDelight applies an adapter only to non-null values, so the three nullable columns use the
   * same non-null adapter types as the others.
   */
  public class Adapter(
    public val lastUpdatedAdapter: ColumnAdapter<DateTime, Long>,
    public val sprintStartIssuesAdapter: ColumnAdapter<List<DbSprintEventIssue>, String>,
    public val sprintStartEventAdapter: ColumnAdapter<DbSprintStartEvent, String>,
    public val sprintEndIssuesAdapter: ColumnAdapter<List<DbSprintEventIssue>, String>,
    public val sprintEndEventAdapter: ColumnAdapter<DbSprintEndEvent, String>,
    public val scopeChangeEventsAdapter: ColumnAdapter<List<DbScopeChangeEvent>, String>,
    public val sprintsAdapter: ColumnAdapter<List<DbBurndownSprint>, String>,
    public val estimationTypesAdapter: ColumnAdapter<List<String>, String>,
    public val estimationIdsAdapter: ColumnAdapter<List<String>, String>,
  )
}
