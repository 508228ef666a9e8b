/*
 * Defines the compiled selection tree for a burndown chart report on a board: the sprints and
 * estimation statistics offered as filters, plus, for a chosen sprint and estimation, the chart's
 * time span, its start and end snapshots and its scope change events. The tree runs boardScope,
 * reports, burndownChart, and there splits into filters and chart. Three variables feed it:
 * boardId on boardScope, and estimation and sprintId on chart. The issue lists at sprint start and
 * end reuse IssueListFragmentSelections through a type-conditioned fragment.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.fragment.selections.IssueListFragmentSelections
import com.atlassian.android.jira.agql.graphql.type.BoardScope
import com.atlassian.android.jira.agql.graphql.type.BurndownChart
import com.atlassian.android.jira.agql.graphql.type.BurndownChartData
import com.atlassian.android.jira.agql.graphql.type.DateTime
import com.atlassian.android.jira.agql.graphql.type.GraphQLFloat
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.ScopeSprintIssue
import com.atlassian.android.jira.agql.graphql.type.SoftwareReports
import com.atlassian.android.jira.agql.graphql.type.Sprint
import com.atlassian.android.jira.agql.graphql.type.SprintEndData
import com.atlassian.android.jira.agql.graphql.type.SprintReportsEstimationStatisticType
import com.atlassian.android.jira.agql.graphql.type.SprintReportsFilters
import com.atlassian.android.jira.agql.graphql.type.SprintScopeChangeData
import com.atlassian.android.jira.agql.graphql.type.SprintScopeChangeEventType
import com.atlassian.android.jira.agql.graphql.type.SprintStartData
import com.atlassian.android.jira.agql.graphql.type.SprintState

public object GetBurndownChartDataQuerySelections {
  /**
   * Per-sprint fields offered as filter choices; only sprintState is non-null, so id, name, goal
   * and both dates may be absent.
   */
  private val __sprints: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "goal",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "startDate",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "endDate",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "sprintState",
      type = SprintState.type.notNull()
    ).build()
  )

  /**
   * Both lists are list().notNull(): always present, with nullable entries. estimationStatistic is
   * a plain enum list with no sub-selections.
   */
  private val __filters: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sprints",
      type = Sprint.type.list().notNull()
    ).selections(__sprints)
    .build(),
    CompiledField.Builder(
      name = "estimationStatistic",
      type = SprintReportsEstimationStatisticType.type.list().notNull()
    ).build()
  )

  /**
   * __typename is selected next to the fragment so the reader can check each entry's concrete
   * type; the fields from IssueListFragmentSelections apply only when that type is
   * ScopeSprintIssue, the fragment's one possible type.
   */
  private val __issueList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ScopeSprintIssue",
      possibleTypes = listOf("ScopeSprintIssue")
    ).selections(IssueListFragmentSelections.__root)
    .build()
  )

  /**
   * Snapshot at sprint start: scopeEstimate, timestamp and issueList are all non-null, and
   * sprintStartEvent itself is non-null in __chart.
   */
  private val __sprintStartEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "scopeEstimate",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "timestamp",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "issueList",
      type = ScopeSprintIssue.type.list().notNull()
    ).selections(__issueList)
    .build()
  )

  /**
   * Same content as __issueList, but kept as its own list so the issueList under sprintEndEvent
   * has a separate child; editing one leaves the other unchanged.
   */
  private val __issueList1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ScopeSprintIssue",
      possibleTypes = listOf("ScopeSprintIssue")
    ).selections(IssueListFragmentSelections.__root)
    .build()
  )

  /**
   * The end snapshot reports remainingEstimate where the start snapshot reports scopeEstimate;
   * unlike the start event, sprintEndEvent is nullable in __chart, so this whole object may be
   * missing.
   */
  private val __sprintEndEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "remainingEstimate",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "timestamp",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "issueList",
      type = ScopeSprintIssue.type.list().notNull()
    ).selections(__issueList1)
    .build()
  )

  /**
   * Every field of a scope change event is non-null. Each event carries both its current scope,
   * completion and remaining values and the matching prev values, so a change's size follows by
   * subtraction: scope 13 with prevScope 8 is a rise of 5.
   */
  private val __scopeChangeEvents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "timestamp",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "issueKey",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "issueSummary",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "eventType",
      type = SprintScopeChangeEventType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "scope",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "completion",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "remaining",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "prevCompletion",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "prevScope",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "prevRemaining",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  /**
   * startTime and endTime are nullable while sprintStartEvent and scopeChangeEvents are not;
   * scopeChangeEvents is list().notNull(), so it is always a list, though its entries may be null.
   */
  private val __chart: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "startTime",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "endTime",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "sprintStartEvent",
      type = SprintStartData.type.notNull()
    ).selections(__sprintStartEvent)
    .build(),
    CompiledField.Builder(
      name = "sprintEndEvent",
      type = SprintEndData.type
    ).selections(__sprintEndEvent)
    .build(),
    CompiledField.Builder(
      name = "scopeChangeEvents",
      type = SprintScopeChangeData.type.list().notNull()
    ).selections(__scopeChangeEvents)
    .build()
  )

  /**
   * chart takes two arguments bound to the estimation and sprintId variables, so the same tree
   * yields a different chart per sprint and estimation; filters takes no arguments.
   */
  private val __burndownChart: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "filters",
      type = SprintReportsFilters.type.notNull()
    ).selections(__filters)
    .build(),
    CompiledField.Builder(
      name = "chart",
      type = BurndownChartData.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "estimation", 
        value = CompiledVariable("estimation")
      ).build(),
      CompiledArgument.Builder(
        name = "sprintId", 
        value = CompiledVariable("sprintId")
      ).build()
    ))
    .selections(__chart)
    .build()
  )

  private val __reports: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "burndownChart",
      type = BurndownChart.type.notNull()
    ).selections(__burndownChart)
    .build()
  )

  private val __boardScope: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reports",
      type = SoftwareReports.type
    ).selections(__reports)
    .build()
  )

  /**
   * Entry point: boardScope is selected with the boardId variable and is nullable, so everything
   * beneath it may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "boardScope",
      type = BoardScope.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "boardId", 
        value = CompiledVariable("boardId")
      ).build()
    ))
    .selections(__boardScope)
    .build()
  )
}
