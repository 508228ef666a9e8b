/*
 * Describes, as a tree of Apollo CompiledSelection values, which fields the dashboards query asks
 * for and how they nest: a paged dashboard connection, each dashboard's gadgets, and each gadget's
 * layout info and parameters. Gadget parameters are polymorphic, so they are split into one inline
 * fragment per concrete parameter type, picked by the response's __typename. Kotlin object
 * properties initialize from top to bottom, so each child list is declared before the lists that
 * embed it, and __root, the only public entry, comes last; if a list were moved below its parent,
 * the parent would capture null.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.fragment.selections.IssueTableParametersFragmentSelections
import com.atlassian.android.jira.core.gira.type.Dashboard
import com.atlassian.android.jira.core.gira.type.DashboardConnection
import com.atlassian.android.jira.core.gira.type.DashboardItemType
import com.atlassian.android.jira.core.gira.type.FeedFilter
import com.atlassian.android.jira.core.gira.type.FeedFilterOperator
import com.atlassian.android.jira.core.gira.type.FeedProvider
import com.atlassian.android.jira.core.gira.type.GadgetColumn
import com.atlassian.android.jira.core.gira.type.GadgetInformation
import com.atlassian.android.jira.core.gira.type.GadgetParameters
import com.atlassian.android.jira.core.gira.type.GadgetSpec
import com.atlassian.android.jira.core.gira.type.GraphQLBoolean
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.OrderDirection
import com.atlassian.android.jira.core.gira.type.PageInfo
import com.atlassian.android.jira.core.gira.type.StatisticsSortBy

/**
 * Silences two style inspections, about empty annotation parentheses and explicit type arguments;
 * behaviour is unaffected.
 */
@Suppress(
  "RemoveEmptyParenthesesFromAnnotationEntry",
  "RemoveExplicitTypeArguments",
)
/**
 * Holds only read-only selection lists that are built once when the object is first accessed, so
 * the same instance can be shared.
 */
object GetDashboardsRequestQuerySelections {
  /**
   * Cursor paging state of the dashboard connection; all three fields are nullable, so a page may
   * come back without cursors. A caller can pass the endCursor read here back in as the endCursor
   * variable, which __root forwards to the after argument.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "hasNextPage", 
          type = GraphQLBoolean.type
        )
        .build(),
        CompiledField.Builder(
          name = "startCursor", 
          type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
          name = "endCursor", 
          type = GraphQLString.type
        )
        .build()
  )

  /**
   * Grid position of a gadget: column and row are declared non-null Int, while moduleIdentifier
   * and dashboardItemType may be absent.
   */
  private val __info: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "column", 
          type = GraphQLInt.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "row", 
          type = GraphQLInt.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "moduleIdentifier", 
          type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
          name = "dashboardItemType", 
          type = DashboardItemType.type
        )
        .build()
  )

  /**
   * Applied when parameters.__typename is AssignedToMeGadgetParameters: the type name, jql, and
   * the shared IssueTableParameters fragment whose fields come from
   * IssueTableParametersFragmentSelections.__root. That fragment's possibleTypes names the five
   * parameter types that implement it, and each of the five per-type lists spreads it in the same
   * way.
   */
  private val __onAssignedToMeGadgetParameters: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "jql", 
          type = GraphQLString.type
        )
        .build(),
        CompiledFragment.Builder(
          typeCondition = "IssueTableParameters", 
          possibleTypes = listOf("AssignedToMeGadgetParameters", "FilterResultsGadgetParameters",
      "InProgressGadgetParameters", "VotedGadgetParameters", "WatchedGadgetParameters")
        )
        .selections(IssueTableParametersFragmentSelections.__root)
        .build()
  )

  /**
   * Same shape as the assigned-to-me branch, applied only for InProgressGadgetParameters; as its
   * own list, it can change without affecting the other branches.
   */
  private val __onInProgressGadgetParameters: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "jql", 
          type = GraphQLString.type
        )
        .build(),
        CompiledFragment.Builder(
          typeCondition = "IssueTableParameters", 
          possibleTypes = listOf("AssignedToMeGadgetParameters", "FilterResultsGadgetParameters",
      "InProgressGadgetParameters", "VotedGadgetParameters", "WatchedGadgetParameters")
        )
        .selections(IssueTableParametersFragmentSelections.__root)
        .build()
  )

  /**
   * Watched-gadget branch: besides the common jql and table fragment, it adds showTotalWatches and
   * showResolved, both nullable Booleans, so a missing flag arrives as null rather than false.
   */
  private val __onWatchedGadgetParameters: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "jql", 
          type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
          name = "showTotalWatches", 
          type = GraphQLBoolean.type
        )
        .build(),
        CompiledField.Builder(
          name = "showResolved", 
          type = GraphQLBoolean.type
        )
        .build(),
        CompiledFragment.Builder(
          typeCondition = "IssueTableParameters", 
          possibleTypes = listOf("AssignedToMeGadgetParameters", "FilterResultsGadgetParameters",
      "InProgressGadgetParameters", "VotedGadgetParameters", "WatchedGadgetParameters")
        )
        .selections(IssueTableParametersFragmentSelections.__root)
        .build()
  )

  /**
   * Voted-gadget branch, mirroring the watched branch but with showTotalVotes in place of
   * showTotalWatches.
   */
  private val __onVotedGadgetParameters: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "jql", 
          type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
          name = "showTotalVotes", 
          type = GraphQLBoolean.type
        )
        .build(),
        CompiledField.Builder(
          name = "showResolved", 
          type = GraphQLBoolean.type
        )
        .build(),
        CompiledFragment.Builder(
          typeCondition = "IssueTableParameters", 
          possibleTypes = listOf("AssignedToMeGadgetParameters", "FilterResultsGadgetParameters",
      "InProgressGadgetParameters", "VotedGadgetParameters", "WatchedGadgetParameters")
        )
        .selections(IssueTableParametersFragmentSelections.__root)
        .build()
  )

  /**
   * Key and name of the x-axis column; key is required and name is optional. __ystattype and
   * __statType hold the same two fields as separate lists, one per nested field, so editing one
   * axis leaves the others unchanged.
   */
  private val __xstattype: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "key", 
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "name", 
          type = GraphQLString.type
        )
        .build()
  )

  /**
   * Same key and name pair, for the y-axis column of the two-dimensional statistics branch.
   */
  private val __ystattype: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "key", 
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "name", 
          type = GraphQLString.type
        )
        .build()
  )

  /**
   * Branch for TwoDimensionalStatisticsParameters; unlike the issue-table branches, it selects no
   * __typename and no shared fragment, and it nests __xstattype and __ystattype under its two
   * GadgetColumn fields. filterId uses the schema's custom Long scalar, written with its full
   * package name because an unqualified Long would resolve to kotlin.Long.
   */
  private val __onTwoDimensionalStatisticsParameters: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "filterId", 
          type = com.atlassian.android.jira.core.gira.type.Long.type
        )
        .build(),
        CompiledField.Builder(
          name = "xstattype", 
          type = GadgetColumn.type
        )
        .selections(__xstattype)
        .build(),
        CompiledField.Builder(
          name = "ystattype", 
          type = GadgetColumn.type
        )
        .selections(__ystattype)
        .build(),
        CompiledField.Builder(
          name = "numberToShow", 
          type = GraphQLInt.type
        )
        .build(),
        CompiledField.Builder(
          name = "statisticsSortBy", 
          type = StatisticsSortBy.type
        )
        .build(),
        CompiledField.Builder(
          name = "sortDirection", 
          type = OrderDirection.type
        )
        .build()
  )

  /**
   * FilterResultsGadgetParameters branch: filterId plus the shared issue-table fragment. Unlike
   * the other four table branches, it selects no jql.
   */
  private val __onFilterResultsGadgetParameters: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "filterId", 
          type = com.atlassian.android.jira.core.gira.type.Long.type
        )
        .build(),
        CompiledFragment.Builder(
          typeCondition = "IssueTableParameters", 
          possibleTypes = listOf("AssignedToMeGadgetParameters", "FilterResultsGadgetParameters",
      "InProgressGadgetParameters", "VotedGadgetParameters", "WatchedGadgetParameters")
        )
        .selections(IssueTableParametersFragmentSelections.__root)
        .build()
  )

  /**
   * One activity-feed filter: subject and operator are required, and values is typed
   * notNull().list(), so the list itself may be null but no element in it may be; for example,
   * null or ["a","b"] fit, while ["a", null] does not.
   */
  private val __filters: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "subject", 
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "operator", 
          type = FeedFilterOperator.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "values", 
          type = GraphQLString.type.notNull().list()
        )
        .build()
  )

  /**
   * One feed provider, with its required key, its filters read through __filters as a nullable
   * list of non-null entries, and a required isDisabled flag.
   */
  private val __feedProviders: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "key", 
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "filters", 
          type = FeedFilter.type.notNull().list()
        )
        .selections(__filters)
        .build(),
        CompiledField.Builder(
          name = "isDisabled", 
          type = GraphQLBoolean.type.notNull()
        )
        .build()
  )

  /**
   * ActivityStreamGadgetParameters branch; feedProviders is notNull().list().notNull(), so unlike
   * __filters both the list and every provider in it are required, though an empty list still
   * fits.
   */
  private val __onActivityStreamGadgetParameters: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "maxResults", 
          type = GraphQLInt.type
        )
        .build(),
        CompiledField.Builder(
          name = "feedProviders", 
          type = FeedProvider.type.notNull().list().notNull()
        )
        .selections(__feedProviders)
        .build()
  )

  /**
   * Key and name of the column a pie chart groups by; this list is nested under statType in
   * __onPieChartParameters.
   */
  private val __statType: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "key", 
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "name", 
          type = GraphQLString.type
        )
        .build()
  )

  /**
   * PieChartParameters branch: optional filterId and projectId, both of the custom Long scalar,
   * plus the grouping column from __statType.
   */
  private val __onPieChartParameters: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "filterId", 
          type = com.atlassian.android.jira.core.gira.type.Long.type
        )
        .build(),
        CompiledField.Builder(
          name = "projectId", 
          type = com.atlassian.android.jira.core.gira.type.Long.type
        )
        .build(),
        CompiledField.Builder(
          name = "statType", 
          type = GadgetColumn.type
        )
        .selections(__statType)
        .build()
  )

  /**
   * Polymorphic selection for a gadget's parameters: __typename is always requested, and at most
   * one of the eight inline fragments applies, because each lists a single distinct possible type.
   * For example, __typename "PieChartParameters" is read through __onPieChartParameters and the
   * other seven branches are skipped, while a type name not listed here yields only __typename.
   */
  private val __parameters: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
          typeCondition = "AssignedToMeGadgetParameters", 
          possibleTypes = listOf("AssignedToMeGadgetParameters")
        )
        .selections(__onAssignedToMeGadgetParameters)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "InProgressGadgetParameters", 
          possibleTypes = listOf("InProgressGadgetParameters")
        )
        .selections(__onInProgressGadgetParameters)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "WatchedGadgetParameters", 
          possibleTypes = listOf("WatchedGadgetParameters")
        )
        .selections(__onWatchedGadgetParameters)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "VotedGadgetParameters", 
          possibleTypes = listOf("VotedGadgetParameters")
        )
        .selections(__onVotedGadgetParameters)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "TwoDimensionalStatisticsParameters", 
          possibleTypes = listOf("TwoDimensionalStatisticsParameters")
        )
        .selections(__onTwoDimensionalStatisticsParameters)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "FilterResultsGadgetParameters", 
          possibleTypes = listOf("FilterResultsGadgetParameters")
        )
        .selections(__onFilterResultsGadgetParameters)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "ActivityStreamGadgetParameters", 
          possibleTypes = listOf("ActivityStreamGadgetParameters")
        )
        .selections(__onActivityStreamGadgetParameters)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "PieChartParameters", 
          possibleTypes = listOf("PieChartParameters")
        )
        .selections(__onPieChartParameters)
        .build()
  )

  /**
   * One gadget: its required id, optional title, layout from __info and polymorphic parameters
   * from __parameters. Both child lists sit above this one, so they are already built when it is
   * created.
   */
  private val __gadgets: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "id", 
          type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "title", 
          type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
          name = "info", 
          type = GadgetInformation.type
        )
        .selections(__info)
        .build(),        CompiledField.Builder(
          name = "parameters", 
          type = GadgetParameters.type
        )
        .selections(__parameters)
        .build()
  )

  /**
   * One dashboard: both the required numeric dashboardId (custom Long) and the GraphQL id are
   * selected, so both identifiers are available. gadgets is a nullable list of non-null gadget
   * entries.
   */
  private val __nodes: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "dashboardId", 
          type = com.atlassian.android.jira.core.gira.type.Long.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "id", 
          type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "title", 
          type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
          name = "gadgets", 
          type = GadgetSpec.type.notNull().list()
        )
        .selections(__gadgets)
        .build()
  )

  /**
   * The connection wrapper: pageInfo for paging, a required totalCount, and nodes, a nullable list
   * of non-null dashboards, each read through __nodes.
   */
  private val __dashboards: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "pageInfo", 
          type = PageInfo.type
        )
        .selections(__pageInfo)
        .build(),
        CompiledField.Builder(
          name = "totalCount", 
          type = GraphQLInt.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "nodes", 
          type = Dashboard.type.notNull().list()
        )
        .selections(__nodes)
        .build()
  )

  /**
   * The public root of the tree: the dashboards field, whose after and first arguments are bound
   * to the operation variables endCursor and pageSize rather than fixed values. This lets each
   * request choose its own starting cursor and page size.
   */
  val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "dashboards", 
          type = DashboardConnection.type
        )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "after",
            value = CompiledVariable("endCursor")
          ).build(),
          CompiledArgument.Builder(
            name = "first",
            value = CompiledVariable("pageSize")
          ).build()))
        .selections(__dashboards)
        .build()
  )
}
