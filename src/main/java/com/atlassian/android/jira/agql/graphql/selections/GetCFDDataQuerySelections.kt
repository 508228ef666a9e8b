/*
 * Builds the compiled selection tree for a cumulative flow diagram query on one board. It descends
 * boardScope, reports, cumulativeFlowDiagram and chart, where chart is a connection taking a
 * cursor variable and returning edges. Each edge's node gives a timestamp, per-column issue counts
 * and a list of issue column changes, each with an optional time-series point. boardId and cursor
 * are the only variables.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.BoardScope
import com.atlassian.android.jira.agql.graphql.type.CFDChartConnection
import com.atlassian.android.jira.agql.graphql.type.CFDChartData
import com.atlassian.android.jira.agql.graphql.type.CFDChartEdge
import com.atlassian.android.jira.agql.graphql.type.CFDColumnCount
import com.atlassian.android.jira.agql.graphql.type.CFDIssueColumnChangeEntry
import com.atlassian.android.jira.agql.graphql.type.CumulativeFlowDiagram
import com.atlassian.android.jira.agql.graphql.type.DateTime
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLInt
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.SoftwareReports
import com.atlassian.android.jira.agql.graphql.type.TimeSeriesPoint

public object GetCFDDataQuerySelections {
  /**
   * One count per board column, keyed by columnIndex; both values are non-null ints.
   */
  private val __columnCounts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "columnIndex",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * A plotted point: x is a DateTime and y an int, both non-null, with a non-null id.
   */
  private val __point: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "x",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "y",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Only timestamp is non-null here, and it is typed as a string, unlike the DateTime timestamps
   * elsewhere in this tree; key, columnFrom, columnTo, statusTo and point may each be null.
   */
  private val __changes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "key",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "timestamp",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "columnTo",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "columnFrom",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "statusTo",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "point",
      type = TimeSeriesPoint.type
    ).selections(__point)
    .build()
  )

  /**
   * columnCounts and changes are both list().notNull(), so readers always get a list, possibly
   * empty, never null, though entries in it may be null.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "timestamp",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "columnCounts",
      type = CFDColumnCount.type.list().notNull()
    ).selections(__columnCounts)
    .build(),
    CompiledField.Builder(
      name = "changes",
      type = CFDIssueColumnChangeEntry.type.list().notNull()
    ).selections(__changes)
    .build(),
    CompiledField.Builder(
      name = "timestamp",
      type = DateTime.type.notNull()
    ).build()
  )

  /**
   * cursor on each edge is a non-null string that a caller can pass back as the cursor variable.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = CFDChartData.type.notNull()
    ).selections(__node)
    .build()
  )

  private val __chart: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = CFDChartEdge.type.list().notNull()
    ).selections(__edges)
    .build()
  )

  /**
   * The cursor argument comes from the operation's cursor variable, so repeated calls with
   * different cursors reuse this same tree.
   */
  private val __cumulativeFlowDiagram: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "chart",
      type = CFDChartConnection.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "cursor", 
        value = CompiledVariable("cursor")
      ).build()
    ))
    .selections(__chart)
    .build()
  )

  private val __reports: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cumulativeFlowDiagram",
      type = CumulativeFlowDiagram.type
    ).selections(__cumulativeFlowDiagram)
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
   * boardId picks the board; boardScope, reports and cumulativeFlowDiagram are all nullable, so
   * the data stops at whichever level comes back null.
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
