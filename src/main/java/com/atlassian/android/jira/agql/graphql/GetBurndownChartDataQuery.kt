/*
 * Describes the Apollo GraphQL query that fetches a board's burndown chart: its sprint and
 * estimation filter options plus the chart's start, end and scope-change events. The class carries
 * the query variables, and Apollo calls its members to write those variables through the generated
 * variables adapter, send the document text, and parse the response into the nested `Data` classes
 * through the response adapter. `rootField` hands Apollo the compiled selection tree starting at
 * the root `Query` type.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.GetBurndownChartDataQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.GetBurndownChartDataQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.IssueListFragment
import com.atlassian.android.jira.agql.graphql.selections.GetBurndownChartDataQuerySelections
import com.atlassian.android.jira.agql.graphql.type.SprintReportsEstimationStatisticType
import com.atlassian.android.jira.agql.graphql.type.SprintState

/**
 * `sprintId` and `estimation` default to `Optional.Absent`, which leaves the variable out of the
 * request. `Optional.Present(null)` would send an explicit null instead.
 */
data class GetBurndownChartDataQuery(
  val boardId: String,
  val sprintId: Optional<String?> = Optional.Absent,
  val estimation: Optional<SprintReportsEstimationStatisticType?> = Optional.Absent
) : Query<GetBurndownChartDataQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the variables of this instance as JSON through the generated adapter, so `Absent`
   * values are skipped there.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetBurndownChartDataQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * `obj()` wraps the generated adapter so it reads a JSON object into `Data`.
   */
  override fun adapter(): Adapter<Data> = GetBurndownChartDataQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.agql.graphql.type.Query.type
  ).selections(GetBurndownChartDataQuerySelections.__root).build()

  /**
   * `boardScope` and `reports` are nullable, so under GraphQL null propagation a failed non-null
   * field lower down can turn one of them into null.
   */
  data class Data(
    val boardScope: BoardScope?
  ) : Query.Data

  data class BoardScope(
    val reports: Reports?
  )

  data class Reports(
    val burndownChart: BurndownChart
  )

  data class BurndownChart(
    val filters: Filters,
    val chart: Chart
  )

  /**
   * Both lists allow null elements, so readers must filter or check each entry.
   */
  data class Filters(
    val sprints: List<Sprint?>,
    val estimationStatistic: List<SprintReportsEstimationStatisticType?>
  )

  data class Sprint(
    val id: String?,
    val name: String?,
    val goal: String?,
    val startDate: String?,
    val endDate: String?,
    val sprintState: SprintState
  )

  /**
   * This level takes the `sprintId` and `estimation` arguments in the document, so the filter
   * lists above do not depend on them. `sprintEndEvent` is nullable, while `sprintStartEvent` is
   * not.
   */
  data class Chart(
    val startTime: String?,
    val endTime: String?,
    val sprintStartEvent: SprintStartEvent,
    val sprintEndEvent: SprintEndEvent?,
    val scopeChangeEvents: List<ScopeChangeEvent?>
  )

  data class SprintStartEvent(
    val scopeEstimate: Double,
    val timestamp: String,
    val issueList: List<IssueList?>
  )

  data class IssueList(
    val __typename: String,
    val issueListFragment: IssueListFragment
  )

  data class SprintEndEvent(
    val remainingEstimate: Double,
    val timestamp: String,
    val issueList: List<IssueList1?>
  )

  /**
   * Same shape as `IssueList`, but a separate type because it is selected under `sprintEndEvent`
   * rather than `sprintStartEvent`.
   */
  data class IssueList1(
    val __typename: String,
    val issueListFragment: IssueListFragment
  )

  /**
   * The `prev*` fields hold the values from before this event, so subtracting a `prev*` field from
   * its counterpart gives the change the event caused.
   */
  data class ScopeChangeEvent(
    val timestamp: String,
    val issueKey: String,
    val issueSummary: String,
    val eventType: String,
    val scope: Double,
    val completion: Double,
    val remaining: Double,
    val prevCompletion: Double,
    val prevScope: Double,
    val prevRemaining: Double
  )

  companion object {
    const val OPERATION_ID: String =
        "89139c858868a8df75edfa6ad6e7009f43b65ee18f029d5b19a58a4492e9cb7e"

    // `${'$'}` emits a literal dollar sign for the GraphQL variable names. The `IssueListFragment`
    // definition follows the query so both fragment spreads resolve.
    val OPERATION_DOCUMENT: String
      get() =
        "query GetBurndownChartData(${'$'}boardId: ID!, ${'$'}sprintId: ID, ${'$'}estimation: SprintReportsEstimationStatisticType) { boardScope(boardId: ${'$'}boardId) { reports { burndownChart { filters { sprints { id name goal startDate endDate sprintState } estimationStatistic } chart(sprintId: ${'$'}sprintId, estimation: ${'$'}estimation) { startTime endTime sprintStartEvent { scopeEstimate timestamp issueList { __typename ...IssueListFragment } } sprintEndEvent { remainingEstimate timestamp issueList { __typename ...IssueListFragment } } scopeChangeEvents { timestamp issueKey issueSummary eventType scope completion remaining prevCompletion prevScope prevRemaining } } } } } }  fragment IssueListFragment on ScopeSprintIssue { issueKey issueSummary estimate }"

    const val OPERATION_NAME: String = "GetBurndownChartData"
  }
}
