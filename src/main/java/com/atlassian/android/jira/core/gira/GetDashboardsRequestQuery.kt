/*
 * Describes a paged GraphQL query for dashboards and their gadgets, built on the Apollo Kotlin
 * runtime. The query's constructor values become the $pageSize and $endCursor variables through
 * the variables adapter. The response JSON is parsed by the response adapter into the nested Data
 * classes below. PageInfo.endCursor from one response is the cursor for requesting the following
 * page. The document string, the selections and these classes describe the same field tree, so a
 * change to one must be matched in the others.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.GetDashboardsRequestQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.GetDashboardsRequestQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.fragment.IssueTableParametersFragment
import com.atlassian.android.jira.core.gira.selections.GetDashboardsRequestQuerySelections
import com.atlassian.android.jira.core.gira.type.DashboardItemType
import com.atlassian.android.jira.core.gira.type.FeedFilterOperator
import com.atlassian.android.jira.core.gira.type.OrderDirection
import com.atlassian.android.jira.core.gira.type.StatisticsSortBy

/**
 * pageSize is required ($pageSize: Int!) and feeds first:, while endCursor feeds after:.
 * Optional.Absent leaves the cursor unset, which is distinct from Optional.Present(null); a later
 * page passes the previous response's PageInfo.endCursor wrapped in Present.
 */
data class GetDashboardsRequestQuery(
  val pageSize: Int,
  val endCursor: Optional<String?> = Optional.Absent
) : Query<GetDashboardsRequestQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes this instance's pageSize and endCursor as the
   * operation's variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    GetDashboardsRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the object adapter for Data so it can read and write the response's top-level
   * object.
   */
  override fun adapter(): Adapter<Data> = GetDashboardsRequestQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the "data" root field of the schema's Query type with the precomputed selection set, a
   * static mirror of OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.atlassian.android.jira.core.gira.type.Query.type
  ).selections(GetDashboardsRequestQuerySelections.__root).build()

  data class Data(
    val dashboards: Dashboards?
  ) : Query.Data

  /**
   * totalCount is non-null, but nodes is a nullable list whose entries may also be null, so
   * readers must guard both levels.
   */
  data class Dashboards(
    val pageInfo: PageInfo?,
    val totalCount: Int,
    val nodes: List<Node?>?
  )

  data class PageInfo(
    val hasNextPage: Boolean?,
    val startCursor: String?,
    val endCursor: String?
  )

  /**
   * dashboardId is a numeric Long, while id is a separate String field; both are selected.
   */
  data class Node(
    val dashboardId: Long,
    val id: String,
    val title: String?,
    val gadgets: List<Gadget?>?
  )

  data class Gadget(
    val id: String,
    val title: String?,
    val info: Info?,
    val parameters: Parameters?
  )

  /**
   * column and row are non-null grid coordinates of the gadget on its dashboard.
   */
  data class Info(
    val column: Int,
    val row: Int,
    val moduleIdentifier: String?,
    val dashboardItemType: DashboardItemType?
  )

  /**
   * __typename names the concrete parameters type. Only the on... field whose inline fragment
   * matches that type is filled; the others stay null.
   */
  data class Parameters(
    val __typename: String,
    val onAssignedToMeGadgetParameters: OnAssignedToMeGadgetParameters?,
    val onInProgressGadgetParameters: OnInProgressGadgetParameters?,
    val onWatchedGadgetParameters: OnWatchedGadgetParameters?,
    val onVotedGadgetParameters: OnVotedGadgetParameters?,
    val onTwoDimensionalStatisticsParameters: OnTwoDimensionalStatisticsParameters?,
    val onFilterResultsGadgetParameters: OnFilterResultsGadgetParameters?,
    val onActivityStreamGadgetParameters: OnActivityStreamGadgetParameters?,
    val onPieChartParameters: OnPieChartParameters?
  )

  /**
   * AssignedToMe, InProgress, Watched, Voted and FilterResults parameters each embed the shared
   * IssueTableParametersFragment, which is non-null.
   */
  data class OnAssignedToMeGadgetParameters(
    val __typename: String,
    val jql: String?,
    val issueTableParametersFragment: IssueTableParametersFragment
  )

  data class OnInProgressGadgetParameters(
    val __typename: String,
    val jql: String?,
    val issueTableParametersFragment: IssueTableParametersFragment
  )

  data class OnWatchedGadgetParameters(
    val __typename: String,
    val jql: String?,
    val showTotalWatches: Boolean?,
    val showResolved: Boolean?,
    val issueTableParametersFragment: IssueTableParametersFragment
  )

  data class OnVotedGadgetParameters(
    val __typename: String,
    val jql: String?,
    val showTotalVotes: Boolean?,
    val showResolved: Boolean?,
    val issueTableParametersFragment: IssueTableParametersFragment
  )

  /**
   * No __typename or fragment is selected here; xstattype and ystattype each carry a required key
   * with an optional name.
   */
  data class OnTwoDimensionalStatisticsParameters(
    val filterId: Long?,
    val xstattype: Xstattype?,
    val ystattype: Ystattype?,
    val numberToShow: Int?,
    val statisticsSortBy: StatisticsSortBy?,
    val sortDirection: OrderDirection?
  )

  data class Xstattype(
    val key: String,
    val name: String?
  )

  data class Ystattype(
    val key: String,
    val name: String?
  )

  data class OnFilterResultsGadgetParameters(
    val __typename: String,
    val filterId: Long?,
    val issueTableParametersFragment: IssueTableParametersFragment
  )

  /**
   * feedProviders is a non-null list of non-null providers, unlike most lists in this response.
   */
  data class OnActivityStreamGadgetParameters(
    val maxResults: Int?,
    val feedProviders: List<FeedProvider>
  )

  data class FeedProvider(
    val key: String,
    val filters: List<Filter>?,
    val isDisabled: Boolean
  )

  /**
   * operator is a required enum, while values may be null.
   */
  data class Filter(
    val subject: String,
    val operator: FeedFilterOperator,
    val values: List<String>?
  )

  /**
   * filterId and projectId are both nullable and selected side by side.
   */
  data class OnPieChartParameters(
    val filterId: Long?,
    val projectId: Long?,
    val statType: StatType?
  )

  data class StatType(
    val key: String,
    val name: String?
  )

  companion object {
    // id() returns this constant unchanged.
    const val OPERATION_ID: String = "5bf84fb83b5a75e12e00e611a40f2f0ae316d8e7b805cf0b43f9b5741f3b7ae4"

    const val OPERATION_NAME: String = "GetDashboardsRequest"

    // A getter returns the document on each access. The IssueTableParametersFragment definition is
    // appended after the query body because five inline fragments spread it.
    val OPERATION_DOCUMENT: String
      get() =
        "query GetDashboardsRequest(\$pageSize: Int!, \$endCursor: String) { dashboards(first: \$pageSize, after: \$endCursor) { pageInfo { hasNextPage startCursor endCursor } totalCount nodes { dashboardId id title gadgets { id title info { column row moduleIdentifier dashboardItemType } parameters { __typename ... on AssignedToMeGadgetParameters { __typename jql ...IssueTableParametersFragment } ... on InProgressGadgetParameters { __typename jql ...IssueTableParametersFragment } ... on WatchedGadgetParameters { __typename jql showTotalWatches showResolved ...IssueTableParametersFragment } ... on VotedGadgetParameters { __typename jql showTotalVotes showResolved ...IssueTableParametersFragment } ... on TwoDimensionalStatisticsParameters { filterId xstattype { key name } ystattype { key name } numberToShow statisticsSortBy sortDirection } ... on FilterResultsGadgetParameters { __typename filterId ...IssueTableParametersFragment } ... on ActivityStreamGadgetParameters { maxResults feedProviders { key filters { subject operator values } isDisabled } } ... on PieChartParameters { filterId projectId statType { key name } } } } } } }  fragment IssueTableParametersFragment on IssueTableParameters { fields { key name } sortBy { field direction } pageSize }"
  }
}
